/*
 * Produces the LaTeX text of one slide as a Twirl text template: apply hands the content, the name
 * "frame", the title and subtitle that are set, and the options to Environment, while render and f
 * expose the same call in uncurried and function-value form.
 */
package latex.slides.lib.txt

import txt._

object Slide extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template5[Option[String],Option[String],Boolean,scala.List[String],play.twirl.api.Txt,play.twirl.api.TxtFormat.Appendable] {

  // Wraps the content in a "frame" environment, only when condition holds
  def apply(title:Option[String] = None, subtitle:Option[String] = None, condition:Boolean = true, options:List[String] = Nil)(content: play.twirl.api.Txt):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {
        Seq[Any](
          _display_(
            if (condition) {
              // An absent title or subtitle drops out of the argument list, so a subtitle alone
              // gives List(subtitle); a false condition has no else branch, so nothing is emitted.
              _display_(Seq[Any](format.raw("""
    """),_display_(Environment("frame", title.toList ++ subtitle.toList, options)(content)),format.raw("""
""")))
            }
          )
        )
      }
    }
  }

  def render(title:Option[String],subtitle:Option[String],condition:Boolean,options:List[String],content:play.twirl.api.Txt): play.twirl.api.TxtFormat.Appendable = apply(title,subtitle,condition,options)(content)

  def f:((Option[String],Option[String],Boolean,List[String]) => (play.twirl.api.Txt) => play.twirl.api.TxtFormat.Appendable) = (title,subtitle,condition,options) => (content) => apply(title,subtitle,condition,options)(content)

  def ref: this.type = this

}
