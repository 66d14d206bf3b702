/*
 * Renders the LaTeX building blocks on small inputs and compares the exact text: escaping,
 * environments and commands, sections, lists, positioned nodes and tables. Together these tests
 * fix which parts get escaped, and they require that an empty input or a false condition renders
 * nothing.
 */
package latex

import com.innovenso.townplan.io.context.{Output, OutputType, Pdf}
import com.innovenso.townplanner.io.latex.LatexFormat
import com.innovenso.townplanner.io.latex.model.{Column, Fill, TableModel, TinyFont}
import com.innovenso.townplanner.model.concepts.views.ArchitectureDecisionOptionDecorator
import example.DecisionSlideDeckExample.{managed, record}
import latex.lib.tables.txt.Table
import latex.lib.txt.{Dictionary, Itemize}
import latex.slides.lib.txt.{CostImpactSlides, DescriptionSlides}
import latex.txt.{PositionedImage, PositionedText}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import play.twirl.api.Txt
import _root_.txt.{Command, Environment, Section, SubSection}

/** The rules of the LaTeX templates that a deck rests on. */
class LatexTemplatesTest {
  /**
   * Backslash, caret and tilde become text commands followed by an empty group. The other seven
   * characters get a backslash prefix, and plain text passes through unchanged.
   */
  @Test def escapeWritesEachSpecialCharacterSoThatItPrintsAsItself(): Unit = {
    assertEquals("\\textbackslash{}\\{\\}\\$\\&\\#\\textasciicircum{}\\_\\%\\textasciitilde{} plain", LatexFormat.escape("\\{}$&#^_%~ plain"))
  }

  /**
   * Options go comma-joined in square brackets, then the escaped arguments in braces, so 50%
   * becomes 50\%. The body stays as given. Command writes args, then arguments, then content, each
   * in braces.
   */
  @Test def environmentsAndCommandsWriteOptionsOnlyWhenGivenAndEscapeOnlyTheArguments(): Unit = {
    assertEquals("\\begin{itemize}x\\end{itemize}", Environment("itemize")(Txt("x")).toString)
    assertEquals("\\begin{figure}[h,t]{50\\%}x\\end{figure}", Environment("figure", List("50%"), List("h", "t"))(Txt("x")).toString)
    assertEquals("\\name{a}{b}{c}", Command("name", args = List("a"), arguments = List("b"), content = List("c")).toString)
  }

  /**
   * A false condition drops the body as well as the title.
   */
  @Test def sectionsWriteNothingWhenTheirConditionIsFalse(): Unit = {
    assertEquals("\\section{A \\& B}x", Section("A & B")(Txt("x")).toString)
    assertEquals("\\subsection{A}x", SubSection("A")(Txt("x")).toString)
    assertEquals("", Section("A", condition = false)(Txt("x")).toString)
    assertEquals("", SubSection("A", condition = false)(Txt("x")).toString)
  }

  /**
   * Items and keys are escaped, so K_1 becomes K\_1. An empty list renders as the empty string,
   * and so does an option without descriptions or without costs.
   */
  @Test def listsAndSlidesWithNothingToShowWriteNothing(): Unit = {
    assertEquals("\\begin{itemize}\n\\item 50\\%\n\\end{itemize}", Itemize(List("50%")).toString)
    assertEquals("\\begin{description}\n\\item[K\\_1] \\$v\n\\end{description}", Dictionary(List("K_1" -> "$v")).toString)
    assertEquals("", Itemize(Nil).toString)
    assertEquals("", Dictionary(Nil).toString)
    assertEquals("", DescriptionSlides(managed.copy(descriptions = Nil), None, None).toString)
    assertEquals("", CostImpactSlides(ArchitectureDecisionOptionDecorator(managed.copy(costs = Nil))).toString)
  }

  /**
   * The width in mm sets both minimum width and text width, unless textWidth overrides the text
   * width. Extra parameters come next, then fonts. An output without an asset name yields no node
   * at all.
   */
  @Test def nodesAreAnchoredTopLeftWithTheirOptions(): Unit = {
    assertEquals("\\node[anchor=north west, minimum width=20mm, text width=20mm, fill=red, font=\\tiny] at (1,2) {x};",
      PositionedText(20, (1, 2), parameters = List(Fill("red")), fonts = List(TinyFont))(Txt("x")).toString)
    assertTrue(PositionedText(20, (1, 2), textWidth = 5)(Txt("x")).toString.contains("text width=5mm"))
    val image = Output(record, Pdf, new OutputType {}, assetName = Some("a.pdf"))
    assertEquals(s"\\node[anchor=north west] at (3,4) {\\includegraphics[width=50mm]{${image.assetHashedName}}};", PositionedImage(image, 50, (3, 4)).toString)
    assertEquals("", PositionedImage(image.copy(assetName = None), 50, (3, 4)).toString)
  }

  /**
   * A column with a width becomes p{30mm} and a column without one becomes l. Header cells are
   * bold and escaped, followed by a rule, and each row ends in a double backslash.
   */
  @Test def tablesHaveAHeaderRowThenTheEscapedRows(): Unit = {
    assertEquals("\\begin{tabular}{p{30mm}l}\n\\textbf{Role} & \\textbf{R\\&D} \\\\\n\\hline\na & 1\\% \\\\\n\\end{tabular}",
      Table(TableModel(List(Column("Role", Some(30)), Column("R&D")), List(List("a", "1%")))).toString)
  }
}
