/*
 * Renders a concept's flow view illustrations as text, one slide per matching output, between a
 * brace pair that is always emitted. `apply` first asks the decorator whether the concept has flow
 * view illustrations. If it does, it walks each flow view and asks the output context for that
 * view's outputs of file type `Eps`. Each such output becomes a `Slide` titled with the flow
 * view's title and the given subtitle, holding a `FullSlideImage` of that output. `render` and `f`
 * only forward to `apply`.
 */
package latex.slides.lib.txt

import com.innovenso.townplan.io.context._
import com.innovenso.townplanner.model.concepts.properties.CanBeIllustrated
import com.innovenso.townplanner.model.concepts.views.ProjectMilestoneDecorator

/**
 * Singleton Twirl template with four parameters, so the `Template4` contract is met by `render`
 * below.
 */
object ProjectMilestoneFlowViewIllustrationSlides
    extends _root_.play.twirl.api.BaseScalaTemplate[
      play.twirl.api.TxtFormat.Appendable,
      _root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]
    ](play.twirl.api.TxtFormat)
    with _root_.play.twirl.api.Template4[CanBeIllustrated, Option[String], OutputContext, ProjectMilestoneDecorator, play.twirl.api.TxtFormat.Appendable] {

  /** @param forConcept
    *   the concept whose flow view illustrations are rendered
    * @param subtitle
    *   optional subtitle for the slides
    * @param outputContext
    *   context holding the generated outputs
    * @param decoratedProjectView
    *   decorator providing the flow view illustrations
    */
  def apply(
      forConcept: CanBeIllustrated,
      subtitle: Option[String],
      outputContext: OutputContext,
      decoratedProjectView: ProjectMilestoneDecorator
  ): play.twirl.api.TxtFormat.Appendable = {
    // The opening " {" and closing "}" lie outside the condition, so a concept without flow view
    // illustrations still renders " {\n  \n}".
    _display_(
      Seq[Any](
        format.raw(" "),
        format.raw("{"),
        format.raw("\n  "),
        _display_(
          if (decoratedProjectView.hasFlowViewIllustrations(forConcept)) {
            _display_(
              Seq[Any](
                format.raw("\n    "),
                _display_(
                  decoratedProjectView
                    .flowViewIllustrations(forConcept)
                    .map { flowView =>
                      // A flow view may add no slide at all: with two flow views, where the first
                      // has one `Eps` output and the second has none, exactly one slide is
                      // produced.
                      _display_(
                        Seq[Any](
                          format.raw("\n        "),
                          _display_(
                            outputContext
                              .outputs(
                                fileType = Some(Eps),
                                view = Some(flowView)
                              )
                              .map { illustration =>
                                // Every `Eps` output matched for the view gets its own slide, so
                                // two outputs for one view give two slides with the same title and
                                // subtitle.
                                _display_(
                                  Seq[Any](
                                    format.raw("\n            "),
                                    _display_(
                                      Slide(
                                        Some(flowView.title),
                                        subtitle
                                      ) {
                                        _display_(
                                          Seq[Any](
                                            format.raw("\n                "),
                                            _display_(
                                              FullSlideImage(
                                                None,
                                                illustration
                                              )
                                            ),
                                            format.raw(
                                              "\n            "
                                            )
                                          )
                                        )
                                      }
                                    ),
                                    format.raw("\n        ")
                                  )
                                )
                              }
                          ),
                          format.raw("\n    ")
                        )
                      )
                    }
                ),
                format.raw("\n\n  ")
              )
            )
          }
        ),
        format.raw("\n"),
        format.raw("}")
      )
    )
  }

  /**
   * Twirl's generic entry point; it takes no defaults and delegates unchanged to `apply`.
   */
  override def render(
      forConcept: CanBeIllustrated,
      subtitle: Option[String],
      outputContext: OutputContext,
      decoratedProjectView: ProjectMilestoneDecorator
  ): play.twirl.api.TxtFormat.Appendable =
    apply(forConcept, subtitle, outputContext, decoratedProjectView)

  /**
   * Exposes `apply` as a four-argument function value for callers that pass templates around as
   * functions.
   */
  def f: (
      CanBeIllustrated,
      Option[String],
      OutputContext,
      ProjectMilestoneDecorator
  ) => play.twirl.api.TxtFormat.Appendable =
    (forConcept, subtitle, outputContext, decoratedProjectView) =>
      apply(
        forConcept,
        subtitle,
        outputContext,
        decoratedProjectView
      )

  /**
   * Returns this template object itself, typed as its singleton type.
   */
  def ref: this.type = this

}
