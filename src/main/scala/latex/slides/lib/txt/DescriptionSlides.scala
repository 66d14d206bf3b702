/*
 * Writes the descriptions of any concept that has them, such as a principle, decision or option.
 * Title and subtitle are passed to Slide as given, and each description is escaped through Text.
 */
package latex.slides.lib.txt

import play.twirl.api._
import com.innovenso.townplanner.model.concepts.properties.HasDescription
import txt.Text

object DescriptionSlides extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template3[HasDescription, Option[String], Option[String], TxtFormat.Appendable] {

  // A concept without descriptions gets no slide. Otherwise one slide holds every description as a
  // paragraph of its own.
  def apply(concept: HasDescription, title: Option[String], subtitle: Option[String]): TxtFormat.Appendable = {
    _display_(if (concept.descriptions.nonEmpty) Slide(title, subtitle) {
      // Each description sits between newlines, so two of them give "\nfirst\n\nsecond\n", and the
      // blank line is what LaTeX reads as a paragraph break.
      _display_(Seq[Any](concept.descriptions.map(description => Seq[Any](format.raw("\n"), _display_(Text(description.value)), format.raw("\n")))))
    })
  }

  def render(concept: HasDescription, title: Option[String], subtitle: Option[String]): TxtFormat.Appendable = apply(concept, title, subtitle)

  def f: ((HasDescription, Option[String], Option[String]) => TxtFormat.Appendable) = (concept, title, subtitle) => apply(concept, title, subtitle)

  def ref: this.type = this

}
