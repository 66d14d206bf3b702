/*
 * Turns an option with costs into one slide. It hands Slide the title "Cost Impact" and the
 * option's title, with a table built by CostTable and written by Table: one row per cost, giving
 * its category, title and amount.
 */
package latex.slides.lib.txt

import play.twirl.api._
import com.innovenso.townplanner.io.latex.model.CostTable
import com.innovenso.townplanner.model.concepts.views.ArchitectureDecisionOptionDecorator
import latex.lib.tables.txt.Table

object CostImpactSlides extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template1[ArchitectureDecisionOptionDecorator, TxtFormat.Appendable] {

  // An option without costs gets no slide.
  def apply(decoratedOption: ArchitectureDecisionOptionDecorator): TxtFormat.Appendable = {
    _display_(if (decoratedOption.option.costs.nonEmpty) Slide(Some("Cost Impact"), Some(decoratedOption.option.title)) {
      // The newlines keep the tabular on lines of its own inside the slide body.
      _display_(Seq[Any](format.raw("\n"), _display_(Table(CostTable(decoratedOption).table)), format.raw("\n")))
    })
  }

  def render(decoratedOption: ArchitectureDecisionOptionDecorator): TxtFormat.Appendable = apply(decoratedOption)

  def f: (ArchitectureDecisionOptionDecorator => TxtFormat.Appendable) = decoratedOption => apply(decoratedOption)

  def ref: this.type = this

}
