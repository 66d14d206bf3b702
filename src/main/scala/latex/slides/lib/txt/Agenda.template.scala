/*
 * Emits the text of an agenda slide with option "t": an "Agenda" heading inside a "Large"
 * environment, then a two-column table of contents. render and the curried f hand their TownPlan
 * to apply's implicit parameter, so all three give the same text.
 */
package latex.slides.lib.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import com.innovenso.townplanner.model._
import txt._

object Agenda extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template1[TownPlan,play.twirl.api.TxtFormat.Appendable] {

  def apply()(implicit townPlan: TownPlan):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


// The table of contents goes in as raw LaTeX, so Twirl adds it unescaped; the "2" passed with
// multicols asks for two columns.
Seq[Any](_display_(Slide(options = List("t")) {_display_(Seq[Any](format.raw("""
  """),_display_(Environment("Large") {_display_(Seq[Any](format.raw("""
    """),_display_(Text("Agenda")),format.raw("""
  """)))}),format.raw("""
  """),_display_(Environment("multicols", List("2")) {_display_(Seq[Any](format.raw("""
    """),format.raw("""\tableofcontents
  """)))}),format.raw("""
""")))}),format.raw("""
"""))}
    }
  }

  def render(townPlan:TownPlan): play.twirl.api.TxtFormat.Appendable = apply()(townPlan)

  def f:(() => (TownPlan) => play.twirl.api.TxtFormat.Appendable) = () => (townPlan) => apply()(townPlan)

  def ref: this.type = this

}
