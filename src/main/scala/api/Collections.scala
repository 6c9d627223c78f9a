/*
 * Serves collections, which are rows holding arrays of dataset ids and preview file ids plus a
 * followers list. Unknown ids answer 404 through found or change. Links to other rows go through
 * link and edit, which keep each id at most once. Removing a collection also takes its id out of
 * every space's collections array. reindex sends search documents asynchronously and answers only
 * once every PUT has completed.
 */
package api

import models.UUID
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.mvc._
import scala.concurrent.Future
import services.Tables._

class Collections extends ApiController {
  /**
   * author is whatever user(r) finds for the key, so a collection can be created without signing
   * in.
   */
  def createCollection() = JsonAction((r, o) => create(collections, o, "author" -> user(r), "datasets" -> Json.arr(), "previews" -> Json.arr(), "followers" -> Json.arr()))
  def list(title: Option[String], date: Option[String], limit: Int) = Action(listed(collections.all, title, date, limit))
  /** The user's own collections, and those in a space where the user is Admin or Editor. */
  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = Action(r => signedIn(r)(u => listed(collections.all.filter(c =>
    (c \ "author").asOpt[String] == Some(u) || spaces.all.exists(s => ids(s \ "collections").contains((c \ "id").as[UUID]) && canEditSpace(u, s))), title, date, limit)))
  def getCollection(coll_id: UUID) = Action(found(collections, coll_id)(Ok(_)))
  def updateCollectionName(coll_id: UUID) = JsonAction((r, o) => field(o, "name")(n => change(collections, coll_id)(_ ++ Json.obj("name" -> n))))
  def updateCollectionDescription(coll_id: UUID) = JsonAction((r, o) => field(o, "description")(d => change(collections, coll_id)(_ ++ Json.obj("description" -> d))))
  def attachDataset(coll_id: UUID, ds_id: UUID) = link(collections, coll_id, "datasets", datasets, ds_id)
  /**
   * An id missing from the datasets array answers 404 unless ignoreNotFound is "true" in any case;
   * an unknown collection answers 404 either way.
   */
  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String) = Action(found(collections, coll_id)(c =>
    if (ids(c \ "datasets").contains(ds_id) || ignoreNotFound.equalsIgnoreCase("true")) change(collections, coll_id)(edit(_, "datasets", Json.toJson(ds_id), false)) else notFound))
  def attachPreview(c_id: UUID, p_id: UUID) = link(collections, c_id, "previews", files, p_id)
  def removeCollection(coll_id: UUID) = Action(collections.remove(coll_id).fold(notFound) { _ =>
    unlinkEverywhere(spaces, "collections", coll_id); success })
  def follow(id: UUID, name: String) = followers(collections, id, name, true)
  def unfollow(id: UUID, name: String) = followers(collections, id, name, false)
  /** Puts the collection's document in the search index; with recursive, also its datasets' and their files'. */
  def reindex(coll_id: UUID, recursive: Boolean) = Action.async(collections.get(coll_id).fold(Future(notFound)) { c =>
    // Without recursive, ds is empty and so is fs, so only the collection is indexed. Example: one
    // dataset with two files gives four PUTs, the collection's first. Future.sequence waits for
    // all of them, and any future that fails fails the answer.
    val ds = if (recursive) ids(c \ "datasets").flatMap(datasets.get) else Nil
    val fs = ds.flatMap(d => ids(d \ "files")).flatMap(files.get)
    Future.sequence(index("collections", coll_id, c) +: (ds.map(d => index("datasets", (d \ "id").as[UUID], d)) ++ fs.map(f => index("files", (f \ "id").as[UUID], fileDocument(f))))).map(_ => success)
  })
}
