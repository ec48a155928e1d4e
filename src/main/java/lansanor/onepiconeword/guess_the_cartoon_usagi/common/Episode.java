/*
 * Value holder for one episode: its id, name, required points and state. Only the state can change
 * after construction.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.common;

/**
 * One row of the episode table, with its name resolved from the string resource.
 */
public class Episode {
	private int id;
	private String name;
	/**
	 * Filled from the E_REQPOINTS column by GuessTheFoodUtility.getAllEpisodes.
	 */
	private int reqPoints;
	/**
	 * Filled from the E_STATE column; the tests compare it with STATE_CLOSED.
	 */
	private int state;

	public Episode(int id, String name, int reqPoints, int state) {
		this.id = id;
		this.name = name;
		this.reqPoints = reqPoints;
		this.state = state;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getReqPoints() {
		return reqPoints;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
