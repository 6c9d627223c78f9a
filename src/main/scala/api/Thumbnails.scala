/*
 * Stores uploaded thumbnails' bytes and records through stored, lists the records, and drops the
 * bytes along with the record on removal.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.Tables.{bytes, thumbnails}

class Thumbnails extends ApiController {
  def uploadThumbnail() = Action(parse.multipartFormData)(r => stored(thumbnails, r)(_ => ()))
  def list() = Action(Ok(JsArray(thumbnails.all)))
  def removeThumbnail(id: UUID) = Action(thumbnails.remove(id).fold(notFound) { _ => bytes.remove(id); success })
}
