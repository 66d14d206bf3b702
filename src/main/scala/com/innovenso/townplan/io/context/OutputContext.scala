package com.innovenso.townplan.io.context

import com.innovenso.townplanner.model.concepts.views.View
import com.innovenso.townplanner.model.meta.ModelComponent

import java.security.MessageDigest

sealed trait FileType
case object Eps extends FileType
case object Pdf extends FileType

/** What an output shows, such as a kind of diagram. */
trait OutputType

/** A file that the rest of the program has written for a view; the caller stores its asset under assetHashedName. */
case class Output(
    view: View,
    fileType: FileType,
    outputType: OutputType,
    relatedModelComponents: List[ModelComponent] = Nil,
    assetName: Option[String] = None
) {

  /** A hex hash of the asset name with the asset's extension: no character in it that LaTeX treats specially. */
  def assetHashedName: String = assetName.fold("") { name =>
    val fileName = name.substring(name.lastIndexOf('/') + 1)
    val extension = fileName.lastIndexOf('.') match {
      case -1    => ""
      case index => fileName.substring(index)
    }
    MessageDigest.getInstance("SHA-256").digest(name.getBytes("UTF-8")).map("%02x".format(_)).mkString + extension
  }
}

/** The outputs already written, handed in by the caller. */
case class OutputContext(registered: List[Output] = Nil) {

  /** The outputs that meet every criterion given: the view is matched by key, and every given component must be among the output's. */
  def outputs(
      fileType: Option[FileType] = None,
      outputType: Option[OutputType] = None,
      view: Option[View] = None,
      relatedModelComponents: List[ModelComponent] = Nil
  ): List[Output] = registered.filter(output =>
    fileType.forall(_ == output.fileType) &&
      outputType.forall(_ == output.outputType) &&
      view.forall(_.key == output.view.key) &&
      relatedModelComponents.forall(component => output.relatedModelComponents.exists(_.key == component.key))
  )
}
