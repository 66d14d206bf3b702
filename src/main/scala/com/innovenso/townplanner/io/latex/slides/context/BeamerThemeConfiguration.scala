package com.innovenso.townplanner.io.latex.slides.context

/** A beamer theme, by the name beamer knows it under. */
case class SlideTheme(name: String)

/** The theme that the next slide deck is written with. */
object BeamerThemeConfiguration {
  var theme: SlideTheme = SlideTheme("default")
}
