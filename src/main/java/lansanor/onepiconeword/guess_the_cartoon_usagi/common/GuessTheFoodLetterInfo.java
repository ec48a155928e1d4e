/*
 * Plain holder for one letter and its hint, visibility, button and target flags.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.common;

public class GuessTheFoodLetterInfo {
	public String Letter;
	public boolean isHint = false;
	public boolean Visible;
	public boolean isButton = false;
	public boolean isTargetLetter = false;
	
}
