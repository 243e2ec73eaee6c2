package garvaria.science.electronconfiglite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ElementTest {

	private static final String ARGON = "1s<sup>2</sup> 2s<sup>2</sup> 2p<sup>6</sup> 3s<sup>2</sup> 3p<sup>6</sup>";

	private static Element solved(int atomicNumber) {
		Element element = new Element(atomicNumber, "Name", "Sy");
		element.solveConfiguration();
		return element;
	}

	@Test
	public void neutralAtomsFillInAufbauOrder() {
		assertEquals("1s<sup>2</sup> 2s<sup>2</sup> 2p<sup>4</sup>", solved(8).getFinalSolution());
		assertEquals(ARGON + " 4s<sup>2</sup> 3d<sup>6</sup>", solved(26).getFinalSolution());
		assertTrue(solved(118).getFinalSolution().endsWith(
				"6s<sup>2</sup> 4f<sup>14</sup> 5d<sup>10</sup> 6p<sup>6</sup> 7s<sup>2</sup> 5f<sup>14</sup> 6d<sup>10</sup> 7p<sup>6</sup>"));
		assertEquals(118, solved(118).getElectrons());
	}

	@Test
	public void cationsLoseOutermostElectronsFirst() {
		Element iron = solved(26);
		iron.removeElectron();
		assertEquals(ARGON + " 4s<sup>1</sup> 3d<sup>6</sup>", iron.getFinalSolution());
		iron.removeElectron();
		assertEquals(ARGON + " 3d<sup>6</sup>", iron.getFinalSolution());
		assertEquals(2, iron.getCharge());
		assertEquals(24, iron.getElectrons());

		// solveConfiguration keeps the charge; after resetOxidationState the atom is neutral again.
		iron.solveConfiguration();
		assertEquals(ARGON + " 3d<sup>6</sup>", iron.getFinalSolution());
		iron.resetOxidationState();
		iron.solveConfiguration();
		assertEquals(ARGON + " 4s<sup>2</sup> 3d<sup>6</sup>", iron.getFinalSolution());

		Element hydrogen = solved(1);
		hydrogen.removeElectron();
		hydrogen.removeElectron();
		assertEquals("a bare nucleus has no electron left to lose", 1, hydrogen.getCharge());
		assertEquals(0, hydrogen.getElectrons());
	}

	@Test
	public void anionsFillTheFirstSubshellNotFull() {
		Element chlorine = solved(17);
		chlorine.addElectron();
		assertEquals(ARGON, chlorine.getFinalSolution());
		assertEquals(-1, chlorine.getCharge());
		assertEquals(18, chlorine.getElectrons());

		Element hydrogen = solved(1);
		hydrogen.addElectronToHydrogen();
		assertEquals("1s<sup>2</sup>", hydrogen.getFinalSolution());
		assertEquals(2, hydrogen.getElectrons());

		Element oganesson = solved(118);
		oganesson.addElectron();
		oganesson.addElectron();
		assertTrue(oganesson.getFinalSolution().endsWith("7p<sup>6</sup> 8s<sup>2</sup>"));
		assertEquals(120, oganesson.getElectrons());
	}

	@Test
	public void paintedSolutionMarksTheChangedSubshell() {
		Element iron = solved(26);
		assertEquals(iron.getFinalSolution(), iron.getPaintedFinalSolution());
		iron.removeElectron();
		assertEquals(ARGON + " <font color=\"#CC0000\">4s<sup>1</sup></font> 3d<sup>6</sup>", iron.getPaintedFinalSolution());
		assertFalse(iron.getFinalSolution().contains("font"));
	}
}
