/*
 * Declares an empty class with no fields, methods or explicit supertype.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.utility;

public class WikiPageActivity {

}
