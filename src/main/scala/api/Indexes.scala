/*
 * Forwards requests to the Versus service and relays its answers. features looks up the stored
 * Versus descriptors for the body's file_id and answers 404 when the id or its descriptors are
 * missing.
 */
package api

import models.UUID
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.mvc._
import scala.concurrent.Future
import services.Tables.versus

/** Content-based indexes, kept by Versus. */
class Indexes extends ApiController {
  def index() = Action.async(parse.tolerantJson)(r => ws("versus.url", "/indexes").post(r.body).map(relay))
  def features() = Action.async(parse.tolerantJson) { r =>
    (r.body \ "file_id").asOpt[UUID].flatMap(id => versus.get(id).map(id -> _)).fold(Future(notFound)) { case (id, d) =>
      ws("versus.url", "/features").post(Json.obj("file_id" -> id, "descriptors" -> d)).map(relay) }
  }
}
