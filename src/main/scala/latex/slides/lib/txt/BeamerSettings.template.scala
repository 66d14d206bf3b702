/*
 * Emits the Beamer slide preamble: the opensans package, pgfplots and Gin key defaults, helper
 * macros, then BeamerTheme's output. render and f just call apply.
 */
package latex.slides.lib.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import com.innovenso.townplanner.io.latex.slides.model._
import txt._

object BeamerSettings extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template0[play.twirl.api.TxtFormat.Appendable] {

  def apply():play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


// The raw block defines \optarg, which takes one optional argument and expands to nothing; maps
// U+200B to a zero-width skip; and starts \documentVersion at DocumentVersion.version, which
// \version then redefines globally.
Seq[Any](_display_(UsePackage("opensans", Some("default,oldstyle,scale=0.95"))),format.raw("""
"""),_display_(Command("pgfplotsset", args = List("width=7cm,compat=1.8"))),format.raw("""
"""),_display_(Command("setkeys", args = List("Gin", "keepaspectratio"))),format.raw("""

"""),format.raw("""\newcommand{\optarg}[1][]{%
}

\DeclareUnicodeCharacter{200B}{{\hskip 0pt}}

\def\documentVersion{"""),_display_(DocumentVersion.version),format.raw("""}
\newcommand{\version}[1]{\gdef\documentVersion{#1}}

"""),_display_(BeamerTheme()),format.raw("""

"""))}
    }
  }

  def render(): play.twirl.api.TxtFormat.Appendable = apply()

  def f:(() => play.twirl.api.TxtFormat.Appendable) = () => apply()

  def ref: this.type = this

}
