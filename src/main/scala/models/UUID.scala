/*
 * Wraps any string as an id without checking its form, so path segments such as "1" bind. generate
 * gives a random one, and JSON reads and writes it as a plain string.
 */
package models

import play.api.libs.json._
import play.api.mvc.PathBindable

/** An id, kept as its string; any path segment binds. */
case class UUID(stringify: String) { override def toString = stringify }

object UUID {
  def generate() = UUID(java.util.UUID.randomUUID.toString)
  implicit val pathBindable: PathBindable[UUID] = new PathBindable.Parsing[UUID](UUID(_), _.stringify, (k, e) => s"Cannot parse $k: ${e.getMessage}")
  implicit val format: Format[UUID] = Format(Reads.StringReads.map(UUID(_)), Writes((u: UUID) => JsString(u.stringify)))
}
