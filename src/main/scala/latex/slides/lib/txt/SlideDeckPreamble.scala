/*
 * Builds the text of a slide deck's preamble, one Command line per field that is set, in the fixed
 * order institute, date, version, title, subtitle, author. Each set field is led by a space, and
 * every field, set or not, is followed by a newline, so unset fields leave blank lines. render and
 * f call apply with the same positional arguments.
 */
package latex.slides.lib.txt

import txt._
import java.time.LocalDate
import com.innovenso.townplanner.io.latex.LatexFormat

object SlideDeckPreamble extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template6[Option[String],Option[String],Option[String],Option[String],Option[java.time.LocalDate],Option[String],play.twirl.api.TxtFormat.Appendable] {

  /**
   * The date default is evaluated on each call, so omitting it stamps the current day; passing
   * None suppresses the date line.
   */
  def apply(
      title:Option[String] = None,
      subtitle:Option[String] = None,
      author:Option[String] = None,
      institute:Option[String] = None,
      date:Option[LocalDate] = Some(LocalDate.now()),
      version:Option[String] = None
  ):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {
        // The date is written as year-month-day using the Month enum name, so the month appears in
        // capitals such as MARCH and the day has no zero padding; only version is passed through
        // LatexFormat.escape, while the other values reach Command as given.
        Seq[Any](
          _display_(
            if (institute.isDefined) _display_(
              Seq[Any](
                format.raw(""" """),
                _display_(Command("institute", content = institute.toList))
              )
            )
          ),
          format.raw("""
"""),
          _display_(
            if (date.isDefined)
              _display_(
                Seq[Any](
                  format.raw(""" """),
                  _display_(
                    Command(
                      "date",
                      content = List(s"${date.get.getYear}-${date.get.getMonth}-${date.get.getDayOfMonth}")
                    )
                  )
                )
              )
          ),
          format.raw("""
"""),
          _display_(
            if (version.isDefined)
              _display_(
                Seq[Any](
                  format.raw(""" """),
                  _display_(Command("version", content = List(LatexFormat.escape(version.get))))
                )
              )
          ),
          format.raw("""
"""),
          _display_(
            if (title.isDefined) _display_(
              Seq[Any](
                format.raw(""" """),
                _display_(Command("title", content = title.toList))
              )
            )
          ),
          format.raw("""
"""),
          _display_(
            if (subtitle.isDefined) _display_(
              Seq[Any](
                format.raw(""" """),
                _display_(Command("subtitle", content = subtitle.toList))
              )
            )
          ),
          format.raw("""
"""),
          _display_(
            if (author.isDefined) _display_(
              Seq[Any](
                format.raw(""" """),
                _display_(Command("author", content = author.toList))
              )
            )
          ),
          format.raw("""
""")
        )
      }
    }
  }

  def render(
      title:Option[String],
      subtitle:Option[String],
      author:Option[String],
      institute:Option[String],
      date:Option[LocalDate],
      version:Option[String]
  ): play.twirl.api.TxtFormat.Appendable =
    apply(title, subtitle, author, institute, date, version)

  /**
   * Unlike apply, render and this function have no defaults, so callers must supply every
   * argument, including the date.
   */
  def f: ((Option[String],Option[String],Option[String],Option[String],Option[LocalDate], Option[String]) => play.twirl.api.TxtFormat.Appendable) =
    (title, subtitle, author, institute, date, version) => apply(title, subtitle, author, institute, date, version)

  def ref: this.type = this

}
