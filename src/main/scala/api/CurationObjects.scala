/*
 * Builds curation objects from a dataset: a snapshot of its files' name, type and size, where each
 * entry gets its own new id apart from the fileId. Entries can be dropped one at a time. The
 * object can be shown as an ORE JSON-LD resource map whose links use the request's host. A summary
 * is posted to the matchmaker service, and its answer is relayed unchanged.
 */
package api

import models.UUID
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.mvc._
import scala.concurrent.Future
import services.Tables._

/** A curation object: a dataset's files, as they are to be published to a repository. */
class CurationObjects extends ApiController {
  /**
   * datasetId must be non-empty text naming an existing dataset, else 400 or 404. File ids the
   * dataset lists whose records no longer exist are skipped by flatMap.
   */
  def createCurationObject() = JsonAction((r, o) => field(o, "datasetId")(d => found(datasets, UUID(d)) { ds =>
    val id = UUID.generate()
    curations.put(id, Json.obj("id" -> id, "name" -> ds \ "name", "datasetId" -> d, "author" -> user(r), "created" -> now, "files" -> ids(ds \ "files").flatMap(files.get).map(f =>
      Json.obj("id" -> UUID.generate(), "fileId" -> f \ "id", "filename" -> f \ "filename", "contentType" -> f \ "contentType", "size" -> f \ "size"))))
    created(id)
  }))
  def curationFiles(c: JsObject) = (c \ "files").as[Seq[JsObject]]
  def getCurationFiles(id: UUID) = Action(found(curations, id)(c => Ok(c \ "files")))
  def deleteCurationFiles(id: UUID, curationFileId: UUID) = Action(found(curations, id) { c =>
    // Entries are matched by their own id, not by fileId, so curationFileId must be an id answered
    // by getCurationFiles.
    val (gone, kept) = curationFiles(c).partition(f => (f \ "id").as[UUID] == curationFileId)
    if (gone.isEmpty) notFound else change(curations, id)(_ ++ Json.obj("files" -> kept))
  })
  def retractCurationObject(id: UUID) = Action(curations.remove(id).fold(notFound)(_ => success))

  /** The curation object as an ORE resource map in JSON-LD. */
  def getCurationObjectOre(curationId: UUID) = Action(r => found(curations, curationId) { c =>
    val dc = "http://purl.org/dc/terms/"
    Ok(Json.obj("@context" -> Json.arr("https://w3id.org/ore/context", Json.obj("Title" -> (dc + "title"), "Creator" -> (dc + "creator"),
        "Size" -> (dc + "extent"), "Mimetype" -> (dc + "format"), "Aggregated Resources" -> "http://www.openarchives.org/ore/terms/aggregates")),
      "@id" -> s"http://${r.host}/api/curations/$curationId/ore",
      "describes" -> Json.obj("@id" -> curationId, "Title" -> c \ "name", "Creator" -> c \ "author", "Aggregated Resources" -> curationFiles(c).map(f =>
        Json.obj("@id" -> s"http://${r.host}/api/files/${(f \ "fileId").as[String]}/blob", "Title" -> f \ "filename", "Size" -> f \ "size", "Mimetype" -> f \ "contentType")))))
  })

  /** Sends the matchmaker a summary of the curation object; answers its scoring of the repositories. */
  def findMatchmakingRepositories(id: UUID) = Action.async(curations.get(id).fold(Future(notFound)) { c =>
    val fs = curationFiles(c)
    // Example: two files of sizes 10 and 30, both text/plain, post size 40, files 2 and a
    // mimetypes array with one entry.
    ws("matchmaker.url").post(Json.obj("id" -> id, "name" -> c \ "name", "size" -> fs.map(f => (f \ "size").as[Long]).sum, "files" -> fs.size,
      "mimetypes" -> fs.map(f => (f \ "contentType").as[String]).distinct)).map(relay)
  })
}
