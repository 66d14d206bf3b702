/*
 * Holds one fixed version string, the same on every run.
 */
package com.innovenso.townplanner.io.latex.slides.model

object DocumentVersion {
  val version: String = "1.0"
}
