package com.innovenso.townplanner.io.latex

object LatexFormat {
  private val replacements: Map[Char, String] = Map(
    '\\' -> "\\textbackslash{}",
    '{' -> "\\{",
    '}' -> "\\}",
    '$' -> "\\$",
    '&' -> "\\&",
    '#' -> "\\#",
    '^' -> "\\textasciicircum{}",
    '_' -> "\\_",
    '%' -> "\\%",
    '~' -> "\\textasciitilde{}"
  )

  /** The text with each of LaTeX's special characters written so that it prints as itself. */
  def escape(text: String): String = text.flatMap(character => replacements.getOrElse(character, character.toString))
}
