package lansanor.onepiconeword.guess_the_cartoon_usagi.utility;

/**
 * Debug log holder of BaseActivity; nothing writes through it yet.
 */
public class DLog {

}
