/*
 * Given a compiled architecture decision record and a key, looks up that decision's decorated form
 * and writes a complete beamer slide deck for it as LaTeX text, or writes nothing when the key has
 * no decorated decision. The output is assembled strictly top to bottom: the document class and
 * settings first, then a preamble, then the body with title, agenda and the sections Context,
 * Analysis, Options Considered, Outcome and Appendix, in that order. Each section, subsection and
 * slide is produced by a separate template, and many of them are passed a boolean condition taken
 * from the decorated decision. The diagrams are not drawn here; they are fetched as PDF outputs
 * from the output context, keyed by the view and the decision or option. The render and f members
 * both route to apply, and the object keeps no state between calls.
 */
package latex.slides.txt

import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.io.latex.LatexFormat
import com.innovenso.townplanner.io.latex.model.{RaciTable, TinyFont}
import play.twirl.api.{BaseScalaTemplate, Format, Template4, TxtFormat}
import play.twirl.api.TwirlFeatureImports._
import com.innovenso.townplanner.io.latex.picture.context.{
  TikzRequirementScoreSpiderDiagram,
  TikzSecurityImpactDiagram
}
import txt.{
  CommonSettings,
  Document,
  DocumentClass,
  DocumentTitle,
  Environment,
  Section,
  SubSection,
  Text
}
import latex.lib.tables.txt.Table
import latex.lib.txt.{Dictionary, Itemize}
import latex.slides.lib.txt.{
  Agenda,
  BeamerSettings,
  CostImpactSlides,
  DescriptionSlides,
  FullSlideImage,
  LinkSlides,
  SWOTSlides,
  Slide,
  SlideDeckPreamble,
  TaskComplete,
  TaskInProgress,
  TaskToDo
}
import latex.txt.{
  FullPageTikzPictureEnvironment,
  PositionedImage,
  PositionedText
}
import com.innovenso.townplan.io.context.{OutputContext, Pdf}
import com.innovenso.townplanner.model.concepts.{
  Decided,
  InProgress,
  NotStarted
}
import com.innovenso.townplanner.model.concepts.views.CompiledArchitectureDecisionRecord
import com.innovenso.townplanner.model.meta.Key

/**
 * Renders one architecture decision from a compiled record as a beamer slide deck in LaTeX text.
 * Each call builds the whole document from the class line to the end of the document.
 */
object DecisionSlideDeck
    extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat)
    with Template4[CompiledArchitectureDecisionRecord, Key, OutputContext, TownPlan, TxtFormat.Appendable] {

  /**
   * townPlan is not referenced directly in this body. Being implicit, it is in scope for any
   * called template that takes an implicit TownPlan.
   */
  def apply(view: CompiledArchitectureDecisionRecord, decisionKey: Key, outputContext: OutputContext)(implicit townPlan: TownPlan): TxtFormat.Appendable = {
    // The outer Seq has a single element, the conditional below. An if without an else yields Unit
    // when the decision is missing, and Twirl renders Unit as empty text, so an unknown key
    // produces an empty string rather than an error or a half-built document.
    _display_(Seq[Any](
      _display_(if (view.decoratedDecision(decisionKey).isDefined) {
        // Reached only when decoratedDecision(decisionKey) returned a value. The next line calls
        // the same lookup again and uses .get, so the code relies on both calls with the same key
        // agreeing.
        _display_(Seq[Any](
          format.raw("\n"),
          _display_(defining(view.decoratedDecision(decisionKey).get) { decoratedDecision =>
            // The document class comes first and the settings and preamble follow it, matching
            // LaTeX's rule that the class precedes all preamble material. The class options
            // handout and aspectratio=169 are standard beamer options for a handout build on a
            // 16:9 page. The preamble's third value joins the titles of the responsible parties
            // with a bare comma, so A and B become "A,B". With no responsible parties this is
            // still Some(""), not None.
            _display_(Seq[Any](
              format.raw("\n"),
              _display_(DocumentClass("beamer", List("handout", "aspectratio=169"))),
              format.raw("\n"),
              _display_(CommonSettings()),
              format.raw("\n"),
              _display_(BeamerSettings()),
              format.raw("\n"),
              _display_(SlideDeckPreamble(
                Some(decoratedDecision.decision.title),
                Some("Architecture Decision"),
                Some(decoratedDecision.responsible.map(_.title).mkString(","))
              )),
              format.raw("\n"),
              _display_(Document {
                // The title and the agenda always come before the sections. The sections are
                // emitted in a fixed order regardless of content, and each decides its own
                // visibility through the condition it receives. The leading spaces in the raw
                // strings only indent the LaTeX source and do not change how the slides look.
                _display_(Seq[Any](
                  format.raw("\n    "),
                  _display_(DocumentTitle()),
                  format.raw("\n    "),
                  _display_(Agenda()),
                  format.raw("\n\n    "),
                  _display_(Section("Context", condition = decoratedDecision.hasContext) {
                    // The Context section is passed hasContext as its condition. Inside it, the
                    // description slides and the status-and-RACI slide are passed no condition of
                    // their own. Each subsection after them is also passed its own flag.
                    _display_(Seq[Any](
                      format.raw("\n      "),
                      _display_(DescriptionSlides(
                        decoratedDecision.decision,
                        Some("What are we deciding?"),
                        Some(decoratedDecision.decision.title)
                      )),
                      format.raw("\n      "),
                      _display_(Slide(Some("Status and RACI")) {
                        // A single slide holds two parts: an icon plus a status text line, and
                        // then the RACI table. The raw "\n\n" between them leaves a blank line in
                        // the LaTeX source, and a blank line in TeX ends the paragraph, so the
                        // status line and the table are set as separate paragraphs.
                        _display_(Seq[Any](
                          format.raw("\n        "),
                          _display_(decoratedDecision.decision.status match {
                            // Only these three statuses are matched; any other status value would
                            // throw a MatchError while rendering. Not-started and in-progress show
                            // the due date, decided shows the done date.
                            case NotStarted =>
                              // For example, a not-started decision with a due date whose date
                              // prints as D produces the text "<status name>, due on D". The whole
                              // string goes through LatexFormat.escape, while the TaskToDo icon
                              // output is written without that escape. Without a due date, the
                              // text is just the status name.
                              _display_(Seq[Any](
                                format.raw("\n            "),
                                _display_(TaskToDo()),
                                format.raw(" "),
                                _display_(LatexFormat.escape(
                                  decoratedDecision.decision.status.name + decoratedDecision.decision.dueDate
                                    .map(dueDate => ", due on " + dueDate.date)
                                    .getOrElse("")
                                )),
                                format.raw("\n          ")
                              ))
                            case InProgress =>
                              // This case builds the same text as the not-started case. Only the
                              // icon differs: TaskInProgress is used instead of TaskToDo.
                              _display_(Seq[Any](
                                format.raw("\n            "),
                                _display_(TaskInProgress()),
                                format.raw(" "),
                                _display_(LatexFormat.escape(
                                  decoratedDecision.decision.status.name + decoratedDecision.decision.dueDate
                                    .map(dueDate => ", due on " + dueDate.date)
                                    .getOrElse("")
                                )),
                                format.raw("\n          ")
                              ))
                            // A decided record reads doneDate, not dueDate, so a due date set on a
                            // decided record is not shown. With no done date the line is just the
                            // status name.
                            case Decided =>
                              // For example, a done date printing as D gives "<status name>,
                              // decided on D". The wider indentation in the raw string only
                              // changes the spacing in the LaTeX source.
                              _display_(Seq[Any](
                                format.raw("\n              "),
                                _display_(TaskComplete()),
                                format.raw(" "),
                                _display_(LatexFormat.escape(
                                  decoratedDecision.decision.status.name + decoratedDecision.decision.doneDate
                                    .map(doneDate => ", decided on " + doneDate.date)
                                    .getOrElse("")
                                )),
                                format.raw("\n          ")
                              ))
                          }),
                          format.raw("\n\n        "),
                          _display_(Environment("scriptsize") {
                            // The RACI table is built from the whole decorated decision, not only
                            // the bare decision, together with the literal 30. The resulting table
                            // is wrapped in a scriptsize environment, so only this table is set in
                            // the smaller font size.
                            _display_(Seq[Any](
                              format.raw("\n            "),
                              _display_(Table(
                                new RaciTable(
                                  decoratedDecision,
                                  30
                                ).table
                              )),
                              format.raw("\n        ")
                            ))
                          }),
                          format.raw("\n\n      ")
                        ))
                      }),
                      format.raw("\n\n\n        "),
                      _display_(SubSection("Current Conditions", condition = decoratedDecision.hasCurrentConditions) {
                        // This block produces one slide per entry in currentState. Each slide
                        // takes its title from the entry and uses the fixed subtitle "Current
                        // Conditions". An empty list maps to an empty sequence, which adds nothing
                        // to the output.
                        _display_(Seq[Any](
                          format.raw("\n            "),
                          _display_(decoratedDecision.decision.currentState.map(currentCondition =>
                            _display_(Seq[Any](
                              format.raw("\n                "),
                              _display_(Slide(Some(currentCondition.title), Some("Current Conditions")) {
                                // The slide body is only the entry's description, passed through
                                // Text. The title is already shown in the slide heading, so it is
                                // not repeated in the body.
                                _display_(Seq[Any](
                                  format.raw("\n                    "),
                                  _display_(Text(currentCondition.description)),
                                  format.raw("\n                ")
                                ))
                              }),
                              format.raw("\n            ")
                            ))
                          )),
                          format.raw("\n        ")
                        ))
                      }),
                      format.raw("\n\n        "),
                      _display_(SubSection("Goals", condition = decoratedDecision.hasGoals) {
                        // Goals use the same one-slide-per-entry pattern as current conditions,
                        // with goal.title as the slide title and "Goals" as the subtitle. The
                        // subsection is passed hasGoals, which is a separate flag from the goals
                        // list that is iterated here.
                        _display_(Seq[Any](
                          format.raw("\n            "),
                          _display_(decoratedDecision.decision.goals.map(goal =>
                            _display_(Seq[Any](
                              format.raw("\n                "),
                              _display_(Slide(Some(goal.title), Some("Goals")) {
                                _display_(Seq[Any](
                                  format.raw("\n                    "),
                                  _display_(Text(goal.description)),
                                  format.raw("\n                ")
                                ))
                              }),
                              format.raw("\n            ")
                            ))
                          )),
                          format.raw("\n        ")
                        ))
                      }),
                      format.raw("\n        "),
                      _display_(SubSection("Assumptions", condition = decoratedDecision.hasAssumptions) {
                        // Assumptions follow the same per-entry pattern, with "Assumptions" as the
                        // subtitle and the description as the only body text.
                        _display_(Seq[Any](
                          format.raw("\n            "),
                          _display_(decoratedDecision.decision.assumptions.map(assumption =>
                            _display_(Seq[Any](
                              format.raw("\n                "),
                              _display_(Slide(Some(assumption.title), Some("Assumptions")) {
                                _display_(Seq[Any](
                                  format.raw("\n                    "),
                                  _display_(Text(assumption.description)),
                                  format.raw("\n                ")
                                ))
                              }),
                              format.raw("\n            ")
                            ))
                          )),
                          format.raw("\n        ")
                        ))
                      }),
                      format.raw("\n        "),
                      _display_(SubSection("Open Questions", condition = decoratedDecision.hasOpenQuestions) {
                        // Open questions follow the same per-entry pattern. The subsection is
                        // passed hasOpenQuestions as its condition, and each slide carries the
                        // subtitle "Open Questions".
                        _display_(Seq[Any](
                          format.raw("\n            "),
                          _display_(decoratedDecision.decision.openQuestions.map(openQuestion =>
                            _display_(Seq[Any](
                              format.raw("\n                "),
                              _display_(Slide(Some(openQuestion.title), Some("Open Questions")) {
                                _display_(Seq[Any](
                                  format.raw("\n                    "),
                                  _display_(Text(openQuestion.description)),
                                  format.raw("\n                ")
                                ))
                              }),
                              format.raw("\n            ")
                            ))
                          )),
                          format.raw("\n        ")
                        ))
                      }),
                      format.raw("\n\n        "),
                      _display_(SubSection(
                        "Influencers & Stakeholders",
                        condition = decoratedDecision.hasInfluencers || decoratedDecision.hasInfluencingPrinciples
                      ) {
                        // The subsection's condition is the OR of hasInfluencers and
                        // hasInfluencingPrinciples. Inside it are three slides, people, principles
                        // and stakeholders, and each is passed its own separate flag.
                        _display_(Seq[Any](
                          format.raw("\n            "),
                          _display_(Slide(
                            title = Some("People"),
                            subtitle = Some("Influencers"),
                            condition = decoratedDecision.hasInfluencers
                          ) {
                            // The people slide lists only the titles of the influencers as bullet
                            // items. Two influencers titled A and B become two items, A and B.
                            _display_(Seq[Any](
                              format.raw("\n                "),
                              _display_(Itemize(decoratedDecision.influencers.map(_.title))),
                              format.raw("\n            ")
                            ))
                          }),
                          format.raw("\n            "),
                          _display_(Slide(
                            title = Some("Principles"),
                            subtitle = Some("Influencers"),
                            condition = decoratedDecision.hasInfluencingPrinciples
                          ) {
                            // Each principle becomes one title-and-text pair, using only its first
                            // description. A principle with no descriptions becomes (title, "-").
                            // A principle with three descriptions shows only the first one's
                            // value.
                            _display_(Seq[Any](
                              format.raw("\n                "),
                              _display_(Dictionary(
                                decoratedDecision.influencingPrinciples.map(p =>
                                  (
                                    p.title,
                                    p.descriptions.headOption.map(_.value).getOrElse("-")
                                  )
                                )
                              )),
                              format.raw("\n            ")
                            ))
                          }),
                          format.raw("\n            "),
                          _display_(Slide(
                            title = Some("Stakeholders"),
                            condition = decoratedDecision.hasStakeholders
                          ) {
                            // The stakeholder titles are listed as bullets. Unlike the two
                            // influencer slides, this slide is given no subtitle.
                            _display_(Seq[Any](
                              format.raw("\n                "),
                              _display_(Itemize(decoratedDecision.stakeholders.map(_.title))),
                              format.raw("\n            ")
                            ))
                          }),
                          format.raw("\n        ")
                        ))
                      }),
                      format.raw("\n\n        "),
                      _display_(SubSection(
                        "Security & Compliance",
                        condition = decoratedDecision.hasSecurityImpact || decoratedDecision.hasComplianceImpact
                      ) {
                        // The subsection condition is true when either security impact or
                        // compliance impact is present. The one slide inside it is passed
                        // hasSecurityImpact.
                        _display_(Seq[Any](
                          format.raw("\n            "),
                          _display_(Slide(
                            title = Some("Security & Compliance"),
                            condition = decoratedDecision.hasSecurityImpact
                          ) {
                            // The slide body is a full-page TikZ picture. Both the diagram image
                            // and the compliance text are placed inside this one picture, at
                            // positions given by the fixed numbers below.
                            _display_(Seq[Any](
                              format.raw("\n              "),
                              _display_(FullPageTikzPictureEnvironment() {
                                // This fetches PDF outputs of the security impact diagram kind for
                                // this view, keyed by the decision alone. Each output found
                                // becomes one positioned image. If the lookup returns none, no
                                // image is drawn, but the positioned text after it is still
                                // emitted.
                                _display_(Seq[Any](
                                  format.raw("\n                  "),
                                  _display_(outputContext
                                    .outputs(
                                      Some(Pdf),
                                      Some(TikzSecurityImpactDiagram),
                                      Some(view.view),
                                      List(decoratedDecision.decision)
                                    )
                                    .map(securityImpactDiagram =>
                                      _display_(Seq[Any](
                                        format.raw("\n                      "),
                                        _display_(PositionedImage(
                                          securityImpactDiagram,
                                          50,
                                          (90, 90)
                                        )),
                                        format.raw("\n                  ")
                                      ))
                                    )),
                                  format.raw("\n                  "),
                                  _display_(PositionedText(
                                    90,
                                    (0, 90),
                                    fonts = List(TinyFont)
                                  ) {
                                    // Compliance concerns are rendered as name and description
                                    // pairs, set in TinyFont. They appear inside the same picture
                                    // as the security diagram, not on a slide of their own.
                                    _display_(Seq[Any](
                                      format.raw("\n                      "),
                                      _display_(Dictionary(
                                        decoratedDecision.decision.complianceConcerns
                                          .map(concern => (concern.name, concern.description))
                                      )),
                                      format.raw("\n                  ")
                                    ))
                                  }),
                                  format.raw("\n              ")
                                ))
                              }),
                              format.raw("\n\n            ")
                            ))
                          }),
                          format.raw("\n        ")
                        ))
                      }),
                      format.raw("\n    ")
                    ))
                  }),
                  format.raw("\n\n    "),
                  _display_(Section("Analysis", condition = decoratedDecision.hasRequirements) {
                    // The Analysis section is gated by hasRequirements. Its three subsections,
                    // functional requirements, quality attribute requirements and constraints,
                    // each receive their own more specific flag.
                    _display_(Seq[Any](
                      format.raw("\n\n        "),
                      _display_(SubSection(
                        "Functional Requirements",
                        condition = decoratedDecision.hasFunctionalRequirements
                      ) {
                        // This produces one slide per functional requirement, with the weight's
                        // name in the subtitle. For example, a weight named W gives the subtitle
                        // "Functional Requirement - W".
                        _display_(Seq[Any](
                          format.raw("\n          "),
                          _display_(decoratedDecision.decision.functionalRequirements.map(
                            requirement =>
                              _display_(Seq[Any](
                                format.raw("\n            "),
                                _display_(Slide(
                                  Some(requirement.title),
                                  Some(
                                    "Functional Requirement - " + requirement.weight.name
                                  )
                                ) {
                                  // The body of each functional requirement slide is its
                                  // description rendered as plain text.
                                  _display_(Seq[Any](
                                    format.raw("\n              "),
                                    _display_(Text(requirement.description)),
                                    format.raw("\n            ")
                                  ))
                                }),
                                format.raw("\n          ")
                              ))
                          )),
                          format.raw("\n        ")
                        ))
                      }),
                      format.raw("\n        "),
                      _display_(SubSection(
                        "Quality Attribute Requirements",
                        condition = decoratedDecision.hasQualityAttributeRequirements
                      ) {
                        // Quality attribute requirements use the shorter subtitle prefix, so a
                        // weight named W gives "QAR - W". Their body is
                        // requirement.descriptionList passed to Dictionary, not a single
                        // description passed to Text.
                        _display_(Seq[Any](
                          format.raw("\n            "),
                          _display_(decoratedDecision.decision.qualityAttributeRequirements.map(
                            requirement =>
                              _display_(Seq[Any](
                                format.raw("\n                "),
                                _display_(Slide(
                                  Some(requirement.title),
                                  Some(
                                    "QAR - " + requirement.weight.name
                                  )
                                ) {
                                  _display_(Seq[Any](
                                    format.raw("\n                    "),
                                    _display_(Dictionary(requirement.descriptionList)),
                                    format.raw("\n                ")
                                  ))
                                }),
                                format.raw("\n            ")
                              ))
                          )),
                          format.raw("\n        ")
                        ))
                      }),
                      format.raw("\n        "),
                      _display_(SubSection("Constraints", condition = decoratedDecision.hasConstraints) {
                        // Constraints reuse the variable name requirement. Each constraint gets
                        // the subtitle "Constraint - " followed by its weight's name, and its
                        // description as the body.
                        _display_(Seq[Any](
                          format.raw("\n            "),
                          _display_(decoratedDecision.decision.constraints.map(requirement =>
                            _display_(Seq[Any](
                              format.raw("\n                "),
                              _display_(Slide(
                                Some(requirement.title),
                                Some("Constraint - " + requirement.weight.name)
                              ) {
                                _display_(Seq[Any](
                                  format.raw("\n                    "),
                                  _display_(Text(requirement.description)),
                                  format.raw("\n                ")
                                ))
                              }),
                              format.raw("\n            ")
                            ))
                          )),
                          format.raw("\n        ")
                        ))
                      }),
                      format.raw("\n\n\n    ")
                    ))
                  }),
                  format.raw("\n\n    "),
                  _display_(Section("Options Considered") {
                    // No condition is passed to this section. It produces one subsection per
                    // option, titled with the option's title, so with zero options the section
                    // wraps no subsections.
                    _display_(Seq[Any](
                      format.raw("\n        "),
                      _display_(decoratedDecision.options.map(decisionOption =>
                        _display_(Seq[Any](
                          format.raw("\n            "),
                          _display_(SubSection(decisionOption.option.title) {
                            // For each option the slides come in a fixed order: description,
                            // links, SWOT analysis, requirement spider diagram and cost impact.
                            // CostImpactSlides receives the whole decorated option, while the
                            // other templates receive only decisionOption.option.
                            _display_(Seq[Any](
                              format.raw("\n                "),
                              _display_(DescriptionSlides(
                                decisionOption.option,
                                Some("Description"),
                                Some(decisionOption.option.title)
                              )),
                              format.raw("\n                "),
                              _display_(LinkSlides(decisionOption.option)),
                              format.raw("\n                "),
                              _display_(SWOTSlides(
                                decisionOption.option,
                                subtitle = Some(decisionOption.option.title)
                              )),
                              format.raw("\n                "),
                              _display_(outputContext
                                .outputs(
                                  Some(Pdf),
                                  Some(TikzRequirementScoreSpiderDiagram),
                                  Some(view.view),
                                  List(decoratedDecision.decision, decisionOption.option)
                                )
                                .map(spiderDiagram =>
                                  _display_(Seq[Any](
                                    format.raw("\n                    "),
                                    _display_(Slide(
                                      Some("Requirements match"),
                                      Some(decisionOption.option.title)
                                    ) {
                                      // The spider diagram lookup is keyed by both the decision
                                      // and this option. That way each option gets its own
                                      // requirement-match diagram, with one slide per output found
                                      // and no slide if none exist. FullSlideImage is given None
                                      // as its first argument.
                                      _display_(Seq[Any](
                                        format.raw("\n                        "),
                                        _display_(FullSlideImage(None, spiderDiagram)),
                                        format.raw("\n                    ")
                                      ))
                                    }),
                                    format.raw("\n                ")
                                  ))
                                )),
                              format.raw("\n                "),
                              _display_(CostImpactSlides(decisionOption)),
                              format.raw("\n            ")
                            ))
                          }),
                          format.raw("\n        ")
                        ))
                      )),
                      format.raw("\n    ")
                    ))
                  }),
                  format.raw("\n\n    "),
                  _display_(Section(
                    "Outcome",
                    decoratedDecision.hasOutcome || decoratedDecision.hasConsequences
                  ) {
                    // Here the condition is passed by position, not by name. It is the OR of
                    // hasOutcome and hasConsequences, and each subsection inside repeats its own
                    // half of that test.
                    _display_(Seq[Any](
                      format.raw("\n        "),
                      _display_(SubSection(
                        "Conclusion",
                        decoratedDecision.hasOutcome
                      ) {
                        // The conclusion is a single slide whose body is decision.outcome passed
                        // through Text.
                        _display_(Seq[Any](
                          format.raw("\n          "),
                          _display_(Slide(Some("Conclusion")) {
                            _display_(Seq[Any](
                              format.raw("\n              "),
                              _display_(Text(decoratedDecision.decision.outcome)),
                              format.raw("\n          ")
                            ))
                          }),
                          format.raw("\n        ")
                        ))
                      }),
                      format.raw("\n        "),
                      _display_(SubSection(
                        "Consequences",
                        decoratedDecision.hasConsequences
                      ) {
                        // This produces one slide per consequence. The subtitle is dropped when
                        // the title is exactly "Consequence", so that slide is not headed
                        // "Consequence" twice. A title such as "Higher cost" keeps the subtitle
                        // "Consequence". The comparison is case-sensitive.
                        _display_(Seq[Any](
                          format.raw("\n            "),
                          _display_(decoratedDecision.decision.consequences.map(consequence =>
                            _display_(Seq[Any](
                              format.raw("\n                "),
                              _display_(Slide(
                                Some(consequence.title),
                                if (consequence.title == "Consequence") None
                                else Some("Consequence")
                              ) {
                                _display_(Seq[Any](
                                  format.raw("\n                    "),
                                  _display_(Text(consequence.description)),
                                  format.raw("\n                ")
                                ))
                              }),
                              format.raw("\n            ")
                            ))
                          )),
                          format.raw("\n\n        ")
                        ))
                      }),
                      format.raw("\n    ")
                    ))
                  }),
                  format.raw("\n\n    "),
                  _display_(Section(
                    "Appendix",
                    decoratedDecision.hasLinks
                  ) {
                    // The Appendix section is gated by hasLinks and holds the decision's own link
                    // slides. It uses the same LinkSlides template that each option uses in
                    // Options Considered.
                    _display_(Seq[Any](
                      format.raw("\n        "),
                      _display_(LinkSlides(decoratedDecision.decision)),
                      format.raw("\n    ")
                    ))
                  }),
                  format.raw("\n\n")
                ))
              }),
              format.raw("\n")
            ))
          })
        ))
      })
    ))
  }

  /**
   * Uncurried entry point for the Template4 interface; it passes townPlan explicitly to the
   * curried apply.
   */
  def render(view: CompiledArchitectureDecisionRecord, decisionKey: Key, outputContext: OutputContext, townPlan: TownPlan): TxtFormat.Appendable =
    // Given the same four values, this returns exactly what apply returns. The object holds no
    // fields, so repeated calls are independent of each other.
    apply(view, decisionKey, outputContext)(townPlan)

  /**
   * Curried function form of apply: first the record, key and output context, then the town plan.
   */
  def f: (CompiledArchitectureDecisionRecord, Key, OutputContext) => TownPlan => TxtFormat.Appendable =
    (view, decisionKey, outputContext) => (townPlan) => apply(view, decisionKey, outputContext)(townPlan)

  /**
   * Returns this object itself.
   */
  def ref: this.type = this
}
