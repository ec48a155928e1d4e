/*
 * Value holder for one grid level: its id, its image path and its solved flag.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

/**
 * One level in the pack grid: its WORD row id, picture asset path and solved state; the clue is not shown.
 */
public class DetailItem {
	private int id;
	private String image;
	private boolean solved;

	/**
	 * The suggestion argument is accepted but not stored, so nothing can read it back.
	 */
	public DetailItem(int id, String suggestion, String image, boolean solved) {
		this.id = id;
		this.image = image;
		this.solved = solved;
	}

	public int getID() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public boolean isSolved() {
		return solved;
	}
}
