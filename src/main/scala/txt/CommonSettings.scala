package txt

import play.twirl.api._

object CommonSettings extends BaseScalaTemplate[TxtFormat.Appendable, Format[TxtFormat.Appendable]](TxtFormat) with Template0[TxtFormat.Appendable] {

  // The packages and colours that the slide templates write: adjustbox's export gives
  // \includegraphics its max totalsize and max width keys, multicol the agenda's columns, amssymb
  // the task marks, and the colours fill the SWOT blocks.
  def apply(): TxtFormat.Appendable = {
    _display_(Seq[Any](
      _display_(UsePackage("adjustbox", Some("export"))), format.raw("\n"),
      _display_(UsePackage("tikz")), format.raw("\n"),
      _display_(UsePackage("pgfplots")), format.raw("\n"),
      _display_(UsePackage("multicol")), format.raw("\n"),
      _display_(UsePackage("amssymb")), format.raw("""
\definecolor{innovensoGreen}{HTML}{B9E4A6}
\definecolor{innovensoAmber}{HTML}{FFE08A}
\definecolor{innovensoBlue}{HTML}{A9D4F5}
\definecolor{innovensoRed}{HTML}{F5B1A9}
""")
    ))
  }

  def render(): TxtFormat.Appendable = apply()

  def f: (() => TxtFormat.Appendable) = () => apply()

  def ref: this.type = this

}
