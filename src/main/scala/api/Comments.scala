/*
 * Serves replies, edits and removals of comments, each needing a valid key. A reply copies its
 * parent's fileId and points replyTo at it. Removal follows replyTo links recursively, so the
 * whole thread below a comment goes with it.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.Tables.comments

class Comments extends ApiController {
  def comment(id: UUID) = newComment(comments.get(id).map(c => (c \ "fileId", Json.toJson(id))))
  def editComment(id: UUID) = JsonAction((r, o) => signedIn(r)(_ => field(o, "text")(t => comments.update(id)(_ ++ Json.obj("text" -> t)).fold(notFound)(Ok(_)))))
  def removeComment(id: UUID) = Action(r => signedIn(r)(_ => drop(id).fold(notFound)(_ => success)))

  /** Removes the comment and, with it, its replies. */
  def drop(id: UUID): Option[JsObject] = comments.remove(id).map { c =>
    comments.all.filter(x => (x \ "replyTo").asOpt[UUID] == Some(id)).foreach(x => drop((x \ "id").as[UUID])); c
  }
}
