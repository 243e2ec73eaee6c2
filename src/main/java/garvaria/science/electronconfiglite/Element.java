package garvaria.science.electronconfiglite;

/**
 * One element of the table with its electron configuration, as a neutral atom or as an ion.
 * The configuration is kept as electron counts per subshell, in filling order, and is turned
 * into HTML for Html.fromHtml, such as "1s<sup>2</sup> 2s<sup>1</sup>" for lithium.
 */
public class Element {

	// Subshells in filling (aufbau) order: by n + l, then by n. 8s lets element 118 at charge -2
	// (120 electrons) fit.
	private static final int[] SUBSHELL_N = { 1, 2, 2, 3, 3, 4, 3, 4, 5, 4, 5, 6, 4, 5, 6, 7, 5, 6, 7, 8 };
	private static final int[] SUBSHELL_L = { 0, 0, 1, 0, 1, 0, 2, 1, 0, 2, 1, 0, 3, 2, 1, 0, 3, 2, 1, 0 };
	private static final String SUBSHELL_LETTERS = "spdf";
	private static final String PAINT_COLOR = "#CC0000";

	private final int atomicNumber;
	private final String name;
	private final String symbol;

	// Positive for cations, negative for anions.
	private int charge = 0;
	private final int[] subshells = new int[SUBSHELL_N.length];
	// Index of the subshell that the last charge change touched, -1 for none.
	private int changedSubshell = -1;

	private String finalSolution = "";
	private String paintedFinalSolution = "";

	public Element(int atomicNumber, String name, String symbol) {
		this.atomicNumber = atomicNumber;
		this.name = name;
		this.symbol = symbol;
	}

	public int getAtomicNumber() {
		return atomicNumber;
	}

	public String getName() {
		return name;
	}

	public String getSymbol() {
		return symbol;
	}

	public int getCharge() {
		return charge;
	}

	public int getElectrons() {
		return atomicNumber - charge;
	}

	public String getFinalSolution() {
		return finalSolution;
	}

	public String getPaintedFinalSolution() {
		return paintedFinalSolution;
	}

	/**
	 * Fills the subshells anew for the element as it stands: the neutral atom first, then its
	 * charge applied by the same rules as removeElectron and addElectron.
	 */
	public void solveConfiguration() {
		resetAllSubshells();
		for (int i = 0; i < atomicNumber; i++) {
			fillFirstFreeSubshell();
		}
		for (int i = 0; i < charge; i++) {
			takeFromOutermostSubshell();
		}
		for (int i = 0; i > charge; i--) {
			fillFirstFreeSubshell();
		}
		changedSubshell = -1;
		buildSolutions();
	}

	/**
	 * Takes one electron from the outermost occupied subshell (highest n, then highest l) and
	 * raises the charge by one. An atom with no electron left stays as it is.
	 */
	public void removeElectron() {
		int taken = takeFromOutermostSubshell();
		if (taken < 0) {
			return;
		}
		charge++;
		changedSubshell = taken;
		buildSolutions();
	}

	/**
	 * Puts one electron into the first subshell in filling order that is not full and lowers the
	 * charge by one.
	 */
	public void addElectron() {
		charge--;
		changedSubshell = fillFirstFreeSubshell();
		buildSolutions();
	}

	/**
	 * Hydrogen's extra electron pairs up in 1s, which is the first subshell not full, so the
	 * general rule gives H- as 1s2.
	 */
	public void addElectronToHydrogen() {
		addElectron();
	}

	public void resetOxidationState() {
		charge = 0;
	}

	public void resetCharge() {
		charge = 0;
		changedSubshell = -1;
	}

	public void resetAllSubshells() {
		for (int i = 0; i < subshells.length; i++) {
			subshells[i] = 0;
		}
	}

	private int fillFirstFreeSubshell() {
		for (int i = 0; i < subshells.length; i++) {
			if (subshells[i] < 4 * SUBSHELL_L[i] + 2) {
				subshells[i]++;
				return i;
			}
		}
		return -1;
	}

	private int takeFromOutermostSubshell() {
		int outermost = -1;
		for (int i = 0; i < subshells.length; i++) {
			if (subshells[i] > 0 && (outermost < 0 || SUBSHELL_N[i] > SUBSHELL_N[outermost]
					|| (SUBSHELL_N[i] == SUBSHELL_N[outermost] && SUBSHELL_L[i] > SUBSHELL_L[outermost]))) {
				outermost = i;
			}
		}
		if (outermost >= 0) {
			subshells[outermost]--;
		}
		return outermost;
	}

	private void buildSolutions() {
		StringBuilder plain = new StringBuilder();
		StringBuilder painted = new StringBuilder();
		for (int i = 0; i < subshells.length; i++) {
			if (subshells[i] == 0) {
				continue;
			}
			String subshell = SUBSHELL_N[i] + "" + SUBSHELL_LETTERS.charAt(SUBSHELL_L[i]) + "<sup>" + subshells[i] + "</sup>";
			if (plain.length() > 0) {
				plain.append(' ');
				painted.append(' ');
			}
			plain.append(subshell);
			painted.append(i == changedSubshell ? "<font color=\"" + PAINT_COLOR + "\">" + subshell + "</font>" : subshell);
		}
		finalSolution = plain.toString();
		paintedFinalSolution = painted.toString();
	}
}
