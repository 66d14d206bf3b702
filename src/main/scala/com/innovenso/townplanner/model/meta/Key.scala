package com.innovenso.townplanner.model.meta

case class Key(value: String)

/** Anything in the town plan that has a key: an output names the components it shows by these. */
trait ModelComponent {
  def key: Key
}
