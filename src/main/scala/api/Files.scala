/*
 * Serves files. An upload stores the bytes in bytes and a record in files, then posts a job to the
 * extraction service and marks the record PROCESSING; updateMetadata later stores an extractor's
 * output and marks it PROCESSED. The technical, userMetadata, jsonLD and versus tables hold
 * metadata under the same id. removeFile clears all of these tables and unlinks the id from
 * datasets. Previews, textures and geometries are other file ids kept in the record's arrays.
 */
package api

import models.UUID
import play.api.libs.Files.TemporaryFile
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.mvc._
import scala.concurrent.Future
import services.Tables._

class Files extends ApiController {
  /** Keeps the request's one file part as a new file, then answers its id; 400 without one. */
  def store(r: Request[MultipartFormData[TemporaryFile]], fields: (String, Json.JsValueWrapper)*)(then: UUID => Unit): Result =
    // then receives the new id after the bytes and the record are stored, before the id is
    // answered. Each new file starts with empty tags, followers, license and notes and with no
    // thumbnail.
    stored(files, r, Seq[(String, Json.JsValueWrapper)]("uploadDate" -> now, "author" -> user(r), "tags" -> Json.arr(),
      "thumbnail" -> JsNull, "license" -> Json.obj(), "notesHTML" -> "", "followers" -> Json.arr()) ++ fields: _*)(then)

  /** A file's bytes, as a download under its name. */
  def blob(id: UUID) = found(files, id)(f => Ok(bytes.get(id).get).as((f \ "contentType").as[String])
    .withHeaders(CONTENT_DISPOSITION -> s"""attachment; filename="${(f \ "filename").as[String]}""""))

  /** The array kept in t for the file, as a Seq. */
  def entries(t: services.Table[JsValue], id: UUID) = t.get(id).fold(Seq[JsValue]())(_.as[Seq[JsValue]])
  /**
   * Rewrites the whole array with one object appended; a file with no entry yet starts from an
   * empty array.
   */
  def append(t: services.Table[JsValue], id: UUID, o: JsObject) = { t.put(id, JsArray(entries(t, id) :+ o)); success }
  /**
   * User metadata is one object per file; a missing entry reads as an empty object.
   */
  def userOf(id: UUID) = userMetadata.get(id).fold(Json.obj())(_.as[JsObject])
  /**
   * Each key of rdf.mappings names a mapping, and its string value is the namespace bound to the
   * m: prefix.
   */
  def mappings = conf.getConfig("rdf.mappings").get
  /** Whether o holds every pair of q. */
  def holds(o: JsValue, q: JsObject) = q.fields.forall { case (k, v) => (o \ k).asOpt[JsValue] == Some(v) }
  /** The files whose metadata matches the JSON object body. */
  def search(matches: (UUID, JsObject) => Boolean) = JsonAction((r, q) => Ok(JsArray(files.all.filter(f => matches((f \ "id").as[UUID], q)))))
  /** An element as JSON: its children by name (repeated names as an array), or its text. */
  def xmlJson(e: scala.xml.Node): JsValue = { val kids = e.child.filter(_.isInstanceOf[scala.xml.Elem])
    // A leaf element becomes its trimmed text, and its attributes are dropped. Example:
    // <a><b>1</b><b>2</b><c>x</c></a> gives {"b":["1","2"],"c":"x"}, with labels taken in the
    // order they first appear.
    if (kids.isEmpty) JsString(e.text.trim) else JsObject(kids.map(_.label).distinct.map { l =>
      val named = kids.filter(_.label == l); l -> (if (named.size == 1) xmlJson(named.head) else JsArray(named.map(xmlJson))) })
  }

  /** Sends the extraction service a job for the file, which is then being processed. */
  def job(id: UUID, r: RequestHeader, flags: String, fileType: Option[String] = None, showPreviews: String = "DatasetLevel", originalZipFile: String = "") = {
    // Marks the file PROCESSING before posting. The .get relies on the id existing, which sendJob
    // checks and the upload callers have just stored.
    val f = files.update(id)(_ ++ Json.obj("status" -> "PROCESSING")).get
    ws("extraction.url").post(Json.obj("id" -> id, "filename" -> f \ "filename", "type" -> fileType.getOrElse[String]((f \ "contentType").as[String]),
      "flags" -> flags, "showPreviews" -> showPreviews, "originalZipFile" -> originalZipFile, "host" -> ("http://" + r.host)))
  }

  /**
   * Both ids must be files; link answers 404 for either one missing, and the other id joins the
   * array k once.
   */
  def attach(id: UUID, k: String, other: UUID) = link(files, id, k, files, other)
  /** The bytes of the file of that name among ids; 404 if none. */
  def named(ids: JsValue, filename: String) = this.ids(ids).find(files.get(_).exists(f => (f \ "filename").as[String] == filename)).fold(notFound)(blob)

  /**
   * Each tag in the body's tags array is added or removed in turn through edit, so a repeated tag
   * stays single. A body without tags answers 400, and an unknown file 404.
   */
  def tags(id: UUID, add: Boolean) = JsonAction((r, o) => (o \ "tags").asOpt[Seq[JsValue]].fold(bad("tags is required"))(ts => change(files, id)(ts.foldLeft(_)(edit(_, "tags", _, add)))))

  /**
   * Each POST appends one object to the file's technical list, whereas updateMetadata replaces the
   * entry for one extractor.
   */
  def addMetadata(id: UUID) = JsonAction((r, o) => found(files, id)(_ => append(technical, id, o)))
  def addMetadataJsonLD(id: UUID) = JsonAction((r, o) => found(files, id)(_ => append(jsonLD, id, o)))
  def addTags(id: UUID) = tags(id, true)
  /**
   * Merges into the existing object, so resent keys overwrite and other keys stay.
   */
  def addUserMetadata(id: UUID) = JsonAction((r, o) => found(files, id) { _ => userMetadata.put(id, userOf(id) ++ o); success })
  /**
   * Each POST replaces the Versus metadata whole.
   */
  def addVersusMetadata(id: UUID) = JsonAction((r, o) => found(files, id) { _ => versus.put(id, o); success })
  def attachGeometry(three_d_file_id: UUID, geometry_id: UUID) = attach(three_d_file_id, "geometries", geometry_id)
  def attachPreview(id: UUID, p_id: UUID) = attach(id, "previews", p_id)
  def attachQueryThumbnail(file_id: UUID, thumbnail_id: UUID) = attachThumbnail(file_id, thumbnail_id)
  def attachTexture(three_d_file_id: UUID, texture_id: UUID) = attach(three_d_file_id, "textures", texture_id)
  /**
   * The thumbnail must exist in the thumbnails table; it overwrites the file's single thumbnail
   * field.
   */
  def attachThumbnail(file_id: UUID, thumbnail_id: UUID) = Action(found(thumbnails, thumbnail_id)(_ => change(files, file_id)(_ ++ Json.obj("thumbnail" -> thumbnail_id))))
  /**
   * Makes a top-level comment: fileId is this file and replyTo is null. An unknown file answers
   * 404.
   */
  def comment(id: UUID) = newComment(files.get(id).map(_ => (Json.toJson(id), JsNull)))
  def download(id: UUID) = Action(blob(id))
  /**
   * preview_id is unused. The file is found by exact filename among the dataset's files, and the
   * first match wins.
   */
  def downloadByDatasetAndFilename(dataset_id: UUID, filename: String, preview_id: UUID) = Action(found(datasets, dataset_id)(d => named(d \ "files", filename)))
  def downloadquery(id: UUID) = Action(blob(id))
  def dumpFilesMetadata() = Action {
    // mkdirs creates the configured directory if it is missing. Each file's document is written to
    // <id>.json, replacing an earlier dump of the same id.
    val dir = new java.io.File(conf.getString("metadatadump.dir").get); dir.mkdirs()
    val all = files.all
    all.foreach(f => java.nio.file.Files.write(new java.io.File(dir, (f \ "id").as[String] + ".json").toPath, fileDocument(f).toString.getBytes("UTF-8")))
    Ok(Json.obj("files" -> all.size))
  }
  /**
   * technicalmetadata and previews fall back to empty arrays when none are stored.
   */
  def extract(id: UUID) = Action(found(files, id)(f => Ok(Json.obj("file_id" -> id, "filename" -> f \ "filename", "status" -> f \ "status",
    "technicalmetadata" -> technical.get(id).getOrElse[JsValue](Json.arr()), "previews" -> (f \ "previews").asOpt[JsArray].getOrElse[JsArray](Json.arr())))))
  /**
   * Preview ids whose file record no longer exists are skipped.
   */
  def filePreviewsList(id: UUID) = Action(found(files, id)(f => Ok(JsArray(ids(f \ "previews").flatMap(files.get).map(p =>
    Json.obj("id" -> p \ "id", "filename" -> p \ "filename", "contentType" -> p \ "contentType"))))))
  def follow(id: UUID, name: String) = followers(files, id, name, true)
  def get(id: UUID) = Action(found(files, id)(Ok(_)))
  def getMetadataJsonLD(id: UUID) = Action(found(files, id)(_ => Ok(jsonLD.get(id).getOrElse(Json.arr()))))
  def getPreviews(id: UUID) = Action(found(files, id)(f => Ok(Json.obj("file_id" -> id, "previews" -> ids(f \ "previews").flatMap(files.get).map(p =>
    Json.obj("preview_id" -> p \ "id", "contentType" -> p \ "contentType", "url" -> s"/api/files/${(p \ "id").as[String]}/blob"))))))
  /**
   * Names are the mapping keys with quotes stripped, sorted as strings; each maps to the URL that
   * serves that mapping for this file.
   */
  def getRDFURLsForFile(id: UUID) = Action(r => found(files, id)(_ => Ok(JsObject(mappings.keys.toSeq.map(_.replace("\"", "")).sorted.map(n =>
    n -> JsString(s"http://${r.host}/api/files/rdfUserMetadata/$id?mappingNum=$n"))))))
  def getRDFUserMetadata(id: UUID, mappingNum: String) = Action(r => found(files, id)(_ => mappings.getString(mappingNum).fold(notFound) { ns =>
    // Each user metadata key becomes an m: element. String values go in as text and other values
    // as their JSON, escaped. Example: {"title":"A&B"} gives <m:title>A&amp;B</m:title>.
    val props = userOf(id).fields.map { case (k, v) => s"<m:$k>${scala.xml.Utility.escape(v.asOpt[String].getOrElse(v.toString))}</m:$k>" }.mkString
    Ok(s"""<?xml version="1.0" encoding="UTF-8"?><rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#" xmlns:m="$ns">""" +
      s"""<rdf:Description rdf:about="http://${r.host}/api/files/$id">$props</rdf:Description></rdf:RDF>""").as("application/rdf+xml")
  }))
  def getTags(id: UUID) = Action(found(files, id)(f => Ok(Json.obj("id" -> id, "filename" -> f \ "filename", "tags" -> f \ "tags"))))
  def getTechnicalMetadataJSON(id: UUID) = Action(found(files, id)(_ => Ok(technical.get(id).getOrElse(Json.arr()))))
  def getTexture(three_d_file_id: UUID, filename: String) = Action(found(files, three_d_file_id)(f => named(f \ "textures", filename)))
  def getUserMetadataJSON(id: UUID) = Action(found(files, id)(_ => Ok(userOf(id))))
  def getVersusMetadataJSON(id: UUID) = Action(found(versus, id)(Ok(_)))
  /**
   * The stored bytes are parsed as XML, and bytes that do not parse answer 404. The root's label
   * wraps the converted tree.
   */
  def getXMLMetadataJSON(id: UUID) = Action(found(files, id)(_ =>
    scala.util.Try(scala.xml.XML.load(new java.io.ByteArrayInputStream(bytes.get(id).get))).toOption.fold(notFound)(x => Ok(Json.obj(x.label -> xmlJson(x))))))
  def isBeingProcessed(id: UUID) = Action(found(files, id)(f => Ok(Json.obj("isBeingProcessed" -> ((f \ "status").as[String] == "PROCESSING")))))
  def list() = Action(Ok(JsArray(files.all)))
  def reindex(id: UUID) = Action.async(files.get(id).fold(Future(notFound))(f => index("files", id, fileDocument(f)).map(_ => success)))
  def removeAllTags(id: UUID) = Action(change(files, id)(_ ++ Json.obj("tags" -> Json.arr())))
  /**
   * Removing the record decides the 404. After that every side table entry goes, and the id leaves
   * every dataset's files array.
   */
  def removeFile(id: UUID) = Action(files.remove(id).fold(notFound) { _ =>
    Seq(bytes, technical, userMetadata, jsonLD, versus).foreach(_.remove(id))
    unlinkEverywhere(datasets, "files", id)
    success
  })
  def removeTags(id: UUID) = tags(id, false)
  /**
   * A file matches if any one of its technical objects holds every pair of the body; an empty body
   * matches every file with at least one entry.
   */
  def searchFilesGeneralMetadata() = search((id, q) => entries(technical, id).exists(holds(_, q)))
  /**
   * An empty body makes holds true, so it matches every file.
   */
  def searchFilesUserMetadata() = search((id, q) => holds(userOf(id), q))
  def sendJob(fileId: UUID, fileType: String) = Action.async { r =>
    // Only a 200 from the extraction service counts as success; any other status is answered as
    // 502 with that service's body.
    files.get(fileId).fold(Future(notFound))(_ => job(fileId, r, "", Some(fileType)).map(a => if (a.status == OK) success else Status(BAD_GATEWAY)(a.body)))
  }
  def setNotesHTML(id: UUID) = JsonAction((r, o) => field(o, "notesHTML")(n => change(files, id)(_ ++ Json.obj("notesHTML" -> n))))
  def unfollow(id: UUID, name: String) = followers(files, id, name, false)
  def updateLicense(id: UUID) = JsonAction((r, o) => change(files, id)(_ ++ Json.obj("license" -> o)))
  def updateMetadata(id: UUID, extractor_id: String) = JsonAction { (r, o) =>
    // Earlier output from this extractor is dropped and other extractors' output is kept; the new
    // object is tagged with extractor_id so a later call can replace it.
    val kept = entries(technical, id).filterNot(t => (t \ "extractor_id").asOpt[String] == Some(extractor_id))
    // technical is written only inside change's update, so an unknown file answers 404 and stores
    // nothing.
    change(files, id) { f => technical.put(id, JsArray(kept :+ (o ++ Json.obj("extractor_id" -> extractor_id)))); f ++ Json.obj("status" -> "PROCESSED") }
  }
  def upload(showPreviews: String, originalZipFile: String, flags: String) = Action(parse.multipartFormData)(r => store(r)(job(_, r, flags, None, showPreviews, originalZipFile)))
  def uploadIntermediate(idAndFlags: String) = Action(parse.multipartFormData) { r =>
    // span splits at the first +: "abc+x+y" gives original "abc" and flags "+x+y", plus sign
    // included. Without a + the flags are empty.
    val (original, flags) = idAndFlags.span(_ != '+')
    // The original must be a stored file; the new record names it in original, and its job runs
    // with the default showPreviews.
    found(files, UUID(original))(_ => store(r, "original" -> original)(job(_, r, flags)))
  }
  def uploadToDataset(id: UUID, showPreviews: String, originalZipFile: String, flags: String) = Action(parse.multipartFormData) { r =>
    // The new file joins the dataset's files array before its job is sent.
    found(datasets, id)(_ => store(r) { f => datasets.update(id)(edit(_, "files", Json.toJson(f))); job(f, r, flags, None, showPreviews, originalZipFile) })
  }
}
