/*
 * Emits one usetheme command naming the theme from BeamerThemeConfiguration; BeamerSettings places
 * it last in its preamble.
 */
package latex.slides.lib.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import com.innovenso.townplanner.io.latex.slides.context.BeamerThemeConfiguration
import txt._

object BeamerTheme extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template0[play.twirl.api.TxtFormat.Appendable] {

  def apply():play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


// BeamerThemeConfiguration.theme is read each time apply runs, not once when the object loads.
Seq[Any](_display_(Command("usetheme", args = List(BeamerThemeConfiguration.theme.name))))}
    }
  }

  def render(): play.twirl.api.TxtFormat.Appendable = apply()

  def f:(() => play.twirl.api.TxtFormat.Appendable) = () => apply()

  def ref: this.type = this

}
