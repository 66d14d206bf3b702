/*
 * Renders each slide template the way the decision deck uses it and checks for key LaTeX fragments
 * rather than whole documents. The deck helper compiles a record over a plan whose only decision
 * is the one under test. Local flow views with their own output context exercise the milestone
 * illustration slides. One test changes the global beamer theme and restores it before returning.
 */
package latex

import com.innovenso.townplan.io.context.{Eps, Output, OutputContext, OutputType, Pdf}
import com.innovenso.townplanner.io.latex.slides.context.{BeamerThemeConfiguration, SlideTheme}
import com.innovenso.townplanner.model.concepts._
import com.innovenso.townplanner.model.concepts.properties.{Context, DateFact}
import com.innovenso.townplanner.model.concepts.views.{CompiledArchitectureDecisionRecord, FlowView, ProjectMilestoneDecorator}
import com.innovenso.townplanner.model.meta.Key
import example.DecisionSlideDeckExample._
import latex.slides.lib.txt._
import latex.slides.txt.DecisionSlideDeck
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import play.twirl.api.Txt

import java.time.LocalDate

/** One test per slide template, called as the deck and its callers call it. */
class SlideTemplatesTest {
  case object Diagram extends OutputType

  /**
   * Swaps the edited decision into the compiled record's plan but passes the unchanged example
   * plan in the second parameter list. The key stays the same, so the plan's relationships still
   * point at it.
   */
  private def deck(forDecision: ArchitectureDecision = decision): String = DecisionSlideDeck(
    CompiledArchitectureDecisionRecord(record, townPlan.copy(decisions = List(forDecision))), forDecision.key, outputContext
  )(townPlan).toString

  /**
   * Each fragment doubles as the failure message, so a failure names the missing piece.
   */
  private def assertContainsAll(text: String, parts: String*): Unit = parts.foreach(part => assertTrue(text.contains(part), part))

  /**
   * Both option spider diagrams must appear by their hashed asset names. Dropping the consequences
   * keeps the Outcome section and its Conclusion frame but loses the Consequences subsection. An
   * unknown key renders nothing.
   */
  @Test def decisionSlideDeckWritesTheWholeDocumentOfADecision(): Unit = {
    val spiderDiagrams = outputContext.outputs(outputType = Some(com.innovenso.townplanner.io.latex.picture.context.TikzRequirementScoreSpiderDiagram))
    assertContainsAll(deck(), Seq("\\documentclass[handout,aspectratio=169]{beamer}", "\\title{Messaging Platform}", "\\author{Alice Architect}",
      "\\begin{document}", "\\section{Context}", "$\\boxdot$ In Progress, due on 2027-03-31", "Responsible & Alice Architect \\\\",
      "Informed & Bob Builder \\\\", "\\subsection{Security \\& Compliance}", "\\section{Analysis}", "\\subsection{Self-hosted RabbitMQ}",
      "\\item Key people leaving", "\\begin{frame}{Cost Impact}{Managed Kafka}", "\\section{Outcome}", "We choose Managed Kafka.",
      "\\href{https://example.com/rfc-42}{RFC 42}", "\\end{document}") ++ spiderDiagrams.map(_.assetHashedName): _*)
    assertEquals(2, spiderDiagrams.size)
    val outcomeOnly = deck(decision.copy(consequences = Nil))
    assertContainsAll(outcomeOnly, "\\section{Outcome}", "\\begin{frame}{Conclusion}", "We choose Managed Kafka.")
    assertFalse(outcomeOnly.contains("\\subsection{Consequences}"))
    assertEquals("", DecisionSlideDeck(CompiledArchitectureDecisionRecord(record, townPlan), Key("unknown"), outputContext)(townPlan).toString)
  }

  /**
   * Until the decision is decided, the line shows the status symbol and the due date. Once
   * decided, it shows the done date, and no "due on" text appears even though a due date is still
   * set.
   */
  @Test def statusLinesShowTheDueDateUntilDecidedThenTheDoneDate(): Unit = {
    val due = Some(DateFact(LocalDate.of(2027, 1, 2)))
    assertContainsAll(deck(decision.copy(status = NotStarted, dueDate = due)), "$\\square$ Not Started, due on 2027-01-02")
    val decided = deck(decision.copy(status = Decided, dueDate = due, doneDate = Some(DateFact(LocalDate.of(2027, 2, 3)))))
    assertContainsAll(decided, "$\\checkmark$ Decided, decided on 2027-02-03")
    assertFalse(decided.contains("due on"))
  }

  @Test def agendaIsATopAlignedSlideWithTheTableOfContentsInTwoColumns(): Unit =
    assertContainsAll(Agenda()(townPlan).toString, "\\begin{frame}[t]", "Agenda", "\\begin{multicols}{2}", "\\tableofcontents")

  /**
   * BeamerThemeConfiguration.theme is global mutable state read on each render. The finally block
   * restores the default so later tests are not affected.
   */
  @Test def beamerSettingsReadTheThemeOnEveryRender(): Unit = {
    assertContainsAll(BeamerSettings().toString, "\\def\\documentVersion{1.0}", "\\usetheme{default}")
    BeamerThemeConfiguration.theme = SlideTheme("Madrid")
    try assertEquals("\\usetheme{Madrid}", BeamerTheme().toString)
    finally BeamerThemeConfiguration.theme = SlideTheme("default")
  }

  /**
   * The date comes out as year, upper-case month name and unpadded day, joined by hyphens. The
   * version is escaped, so its underscore gets a backslash.
   */
  @Test def slideDeckPreambleWritesTheDateAndAnEscapedVersion(): Unit =
    assertContainsAll(SlideDeckPreamble(Some("Title"), date = Some(LocalDate.of(2024, 1, 5)), version = Some("1_0")).toString,
      "\\date{2024-JANUARY-5}", "\\version{1\\_0}", "\\title{Title}")

  /**
   * Options go in square brackets after begin{frame}, then the escaped title, then the subtitle. A
   * false condition yields no frame.
   */
  @Test def slideIsOneFrameOnlyWhenItsConditionHolds(): Unit = {
    assertEquals("\\begin{frame}[t]{A \\& B}{Sub}x\\end{frame}", Slide(Some("A & B"), Some("Sub"), options = List("t"))(Txt("x")).toString.trim)
    assertEquals("", Slide(Some("A"), condition = false)(Txt("x")).toString)
  }

  /**
   * The full-slide image is capped at 14cm by 6cm and captioned. The left image fills the text
   * width and has no caption when there is no title. An output with no asset name renders no
   * image.
   */
  @Test def imagesShowAnOutputsAssetOnlyWhenItHasOne(): Unit = {
    val output = Output(record, Pdf, Diagram, assetName = Some("a.pdf"))
    assertContainsAll(FullSlideImage(Some("Cap"), output).toString,
      s"\\includegraphics[max totalsize={14cm}{6cm}]{${output.assetHashedName}}", "\\caption{Cap}")
    assertContainsAll(ImageLeft(None, output).toString, s"\\includegraphics[max width=\\textwidth]{${output.assetHashedName}}")
    assertFalse(ImageLeft(None, output).toString.contains("caption"))
    assertEquals("", FullSlideImage(Some("Cap"), output.copy(assetName = None)).toString.trim)
  }

  @Test def linkSlidesListTheLinksOrNothing(): Unit = {
    assertContainsAll(LinkSlides(decision).toString, "\\begin{frame}{Links}", "\\item \\href{https://example.com/rfc-42}{RFC 42}")
    assertEquals("", LinkSlides(decision.copy(links = Nil)).toString.trim)
  }

  /**
   * Strengths and weaknesses sit on the upper row at x 0 and 72, and opportunities and threats sit
   * on the lower row. Each list has its own fill colour.
   */
  @Test def swotSlidesPlaceTheFourListsInTheirColours(): Unit = {
    val swot = SWOTSlides(managed).toString
    assertContainsAll(swot, "\\begin{frame}{SWOT}", "fill=innovensoGreen] at (0,90) {\n      \\begin{itemize}\n\\item No servers to run",
      "fill=innovensoAmber] at (72,90)", "\\item Vendor lock-in", "fill=innovensoBlue] at (0,55)", "fill=innovensoRed] at (72,55)", "\\item Price increases")
  }

  private val flowA = FlowView(Key("flow-a"), "Flow A")
  private val flowB = FlowView(Key("flow-b"), "Flow B")
  private val milestone = ProjectMilestoneDecorator(townPlan.copy(views = List(record, flowA, flowB)))
  /**
   * Collects the titles of frames whose title brace follows begin{frame} directly, so frames with
   * options such as [t] are not counted.
   */
  private def frameTitles(slides: String) = "\\\\begin\\{frame\\}\\{([^}]*)\\}".r.findAllMatchIn(slides).map(_.group(1)).toList
  private def eps(view: FlowView, name: String) = Output(view, Eps, Diagram, assetName = Some(name))
  /**
   * Flow A has two Eps outputs and flow B has one Eps and one Pdf, so the tests can show that only
   * Eps outputs become slides.
   */
  private val outputs = OutputContext(List(eps(flowA, "a1.eps"), eps(flowA, "a2.eps"), eps(flowB, "b.eps"), Output(flowB, Pdf, Diagram, assetName = Some("b.pdf"))))

  /**
   * The context names flow B, so one frame carries its Eps asset under the context title with the
   * milestone as subtitle. A context without illustrations leaves only an empty pair of braces
   * once whitespace is removed.
   */
  @Test def contextIllustrationSlidesShowTheEpsOutputsOfTheIllustration(): Unit = {
    val slides = ProjectMilestoneContextIllustrationSlides(Context("Today", "", List(flowB.key)), Some("Milestone"), outputs, milestone).toString
    assertContainsAll(slides, "\\begin{frame}{Today}{Milestone}", eps(flowB, "b.eps").assetHashedName)
    assertEquals(List("Today"), frameTitles(slides))
    assertEquals("{}", ProjectMilestoneContextIllustrationSlides(Context("Today", ""), None, outputs, milestone).toString.filterNot(_.isWhitespace))
  }

  /**
   * Frames follow the context's key order: two for flow A's two Eps outputs, none for the record
   * because it is not a flow view, and one for flow B, whose Pdf is left out.
   */
  @Test def flowViewIllustrationSlidesShowOneSlidePerEpsOutput(): Unit = {
    val slides = ProjectMilestoneFlowViewIllustrationSlides(Context("Later", "", List(flowA.key, record.key, flowB.key)), None, outputs, milestone).toString
    assertEquals(List("Flow A", "Flow A", "Flow B"), frameTitles(slides))
    assertFalse(slides.contains(Output(flowB, Pdf, Diagram, assetName = Some("b.pdf")).assetHashedName))
  }
}
