/*
 * Writes the \documentclass line: the options joined by commas in one bracket, then the class
 * name.
 */
package txt

import play.twirl.api._

object DocumentClass extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template2[String, List[String], TxtFormat.Appendable] {

  def apply(name: String, options: List[String] = Nil): TxtFormat.Appendable = {
    // An empty option list leaves out the bracket; beamer with options aspectratio=169 and 11pt
    // gives \documentclass[aspectratio=169,11pt]{beamer}.
    _display_(Seq[Any](
      format.raw("\\documentclass"),
      _display_(if (options.nonEmpty) Seq[Any](format.raw("["), _display_(options.mkString(",")), format.raw("]"))),
      format.raw("{"), _display_(name), format.raw("}")
    ))
  }

  def render(name: String, options: List[String]): TxtFormat.Appendable = apply(name, options)

  def f: ((String, List[String]) => TxtFormat.Appendable) = (name, options) => apply(name, options)

  def ref: this.type = this

}
