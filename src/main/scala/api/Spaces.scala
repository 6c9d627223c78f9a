/*
 * Serves spaces, which hold arrays of collection and dataset ids, followers, and a users object
 * mapping each user name to a role. Creation needs a key, and the creator starts as Admin. Links
 * go through link, so both rows must exist.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.Tables._

class Spaces extends ApiController {
  def createSpace() = JsonAction((r, o) => signedIn(r)(u => create(spaces, o, "creator" -> u, "collections" -> Json.arr(), "datasets" -> Json.arr(),
    "users" -> Json.obj(u -> "Admin"), "followers" -> Json.arr())))
  def list(title: Option[String], date: Option[String], limit: Int) = Action(listed(spaces.all, title, date, limit))
  /**
   * Keeps the spaces the user created or holds Admin or Editor in.
   */
  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = Action(r => signedIn(r)(u => listed(spaces.all.filter(canEditSpace(u, _)), title, date, limit)))
  def get(id: UUID) = Action(found(spaces, id)(Ok(_)))
  /**
   * Only name and description from the body are applied; any other key is ignored.
   */
  def updateSpace(id: UUID) = JsonAction((r, o) => change(spaces, id)(_ ++ JsObject(o.fields.filter(f => Set("name", "description")(f._1)))))
  def removeSpace(id: UUID) = Action(spaces.remove(id).fold(notFound)(_ => success))
  def addCollectionToSpace(spaceId: UUID, collectionId: UUID) = link(spaces, spaceId, "collections", collections, collectionId)
  /**
   * Removal still requires the collection to exist; an id whose collection is gone answers 404.
   */
  def removeCollection(spaceId: UUID, collectionId: UUID) = link(spaces, spaceId, "collections", collections, collectionId, false)
  def addDatasetToSpace(spaceId: UUID, datasetId: UUID) = link(spaces, spaceId, "datasets", datasets, datasetId)
  def removeDataset(spaceId: UUID, datasetId: UUID) = link(spaces, spaceId, "datasets", datasets, datasetId, false)
  /** {"users": {"<user>": "<role>"}} gives those users those roles. */
  def updateUsers(id: UUID) = JsonAction((r, o) => (o \ "users").asOpt[JsObject].fold(bad("users is required"))(us => change(spaces, id)(s => s ++ Json.obj("users" -> ((s \ "users").as[JsObject] ++ us)))))
  /**
   * Removing a user who is not in the object still answers success.
   */
  def removeUser(id: UUID, removeUser: String) = Action(change(spaces, id)(s => s ++ Json.obj("users" -> ((s \ "users").as[JsObject] - removeUser))))
  def follow(id: UUID, name: String) = followers(spaces, id, name, true)
  def unfollow(id: UUID, name: String) = followers(spaces, id, name, false)
}
