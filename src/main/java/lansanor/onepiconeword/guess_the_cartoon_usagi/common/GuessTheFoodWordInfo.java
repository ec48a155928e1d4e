/*
 * Plain holder for one word's ids, unlocked, solved and score state, and its text fields.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.common;

public class GuessTheFoodWordInfo {
	public int ID;
	public int P_ID;
	public int E_ID;
	public boolean Unlocked;
	public boolean Solved;
	public int Score;
	public String Word;
	public String Letters;
	public String Image;
	public String Suggestion;
}
