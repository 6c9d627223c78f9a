package api

import models.UUID
import play.api.Logger
import play.api.Play.current
import play.api.libs.Files.TemporaryFile
import play.api.libs.json._
import play.api.libs.ws.{WS, WSResponse}
import play.api.mvc._
import services.Table
import services.Tables.{bytes, comments, technical, userMetadata}

/** What the controllers share: who asks, JSON bodies, the usual answers and list filters. */
trait ApiController extends Controller {
  def conf = current.configuration
  def user(r: RequestHeader): Option[String] = r.getQueryString("key").flatMap(k => conf.getString("api.keys." + k))
  def signedIn(r: RequestHeader)(f: String => Result): Result = user(r).fold[Result](Unauthorized(Json.obj("status" -> "sign in with ?key=")))(f)
  def created(id: UUID) = Ok(Json.obj("id" -> id))
  def success = Ok(Json.obj("status" -> "success"))
  def notFound = NotFound(Json.obj("status" -> "not found"))
  def bad(why: String) = BadRequest(Json.obj("status" -> why))
  def found[T](t: Table[T], id: UUID)(f: T => Result): Result = t.get(id).fold(notFound)(f)
  def field(o: JsObject, k: String)(f: String => Result): Result = (o \ k).asOpt[String].filter(_.nonEmpty).fold(bad(k + " is required"))(f)
  /** Changes the row with f; 404 for an unknown id. */
  def change(t: Table[JsObject], id: UUID)(f: JsObject => JsObject): Result = t.update(id)(f).fold(notFound)(_ => success)
  def now = new java.util.Date().toInstant.toString

  /** An action on a JSON object body; anything else answers 400. */
  def JsonAction(f: (Request[JsValue], JsObject) => Result) = Action(parse.tolerantJson) { r =>
    r.body match { case o: JsObject => f(r, o) case _ => bad("expected a JSON object") }
  }

  /** A new named thing from a {"name", "description"?} body, with the given fields. */
  def create(t: Table[JsObject], o: JsObject, fields: (String, Json.JsValueWrapper)*): Result = field(o, "name") { n =>
    val id = UUID.generate()
    t.put(id, Json.obj("id" -> id, "name" -> n, "description" -> (o \ "description").asOpt[String].getOrElse[String](""), "created" -> now) ++ Json.obj(fields: _*))
    created(id)
  }

  /** Keeps the request's one file part (and its bytes) in t with the given fields, then answers its id; 400 without one. */
  def stored(t: Table[JsObject], r: Request[MultipartFormData[TemporaryFile]], fields: (String, Json.JsValueWrapper)*)(then: UUID => Unit): Result =
    r.body.files.headOption.fold(bad("a file part is required")) { p =>
      val id = UUID.generate(); val b = java.nio.file.Files.readAllBytes(p.ref.file.toPath)
      bytes.put(id, b)
      t.put(id, Json.obj("id" -> id, "filename" -> p.filename, "contentType" -> p.contentType.getOrElse[String]("application/octet-stream"), "size" -> b.length) ++ Json.obj(fields: _*))
      then(id); created(id)
    }

  /** A comment {"text"} by the signed-in user, on (file id, comment replied to) when those exist. */
  def newComment(on: => Option[(JsValue, JsValue)]) = JsonAction((r, o) => signedIn(r)(u => field(o, "text")(t => on.fold(notFound) { case (file, replyTo) =>
    val id = UUID.generate(); comments.put(id, Json.obj("id" -> id, "text" -> t, "author" -> u, "fileId" -> file, "replyTo" -> replyTo, "created" -> now)); created(id)
  })))

  def ws(key: String, path: String = "") = WS.url(conf.getString(key).get + path)
  /** An outside service's answer, passed on. */
  def relay(a: WSResponse) = Status(a.status)(a.body).as(JSON)
  /** PUTs the document to the search index. */
  def index(kind: String, id: UUID, doc: JsValue) = ws("search.url", s"/$kind/$id").put(doc)
  /** A file's JSON with its technical and user metadata. */
  def fileDocument(f: JsObject) = { val id = (f \ "id").as[UUID]; f ++ Json.obj("technicalmetadata" -> technical.get(id), "usermetadata" -> userMetadata.get(id)) }

  /** o with v added to (or taken from) its array k, each value once. */
  def edit(o: JsObject, k: String, v: JsValue, add: Boolean = true): JsObject =
    o ++ Json.obj(k -> JsArray((o \ k).asOpt[Seq[JsValue]].getOrElse(Nil).filterNot(_ == v) ++ (if (add) Seq(v) else Nil)))

  def ids(v: JsValue) = v.asOpt[Seq[UUID]].getOrElse(Nil)
  /** Adds (or takes) the id of an existing row of other to (from) the array k of the row id of t. */
  def link(t: Table[JsObject], id: UUID, k: String, other: Table[JsObject], oid: UUID, add: Boolean = true) =
    Action(found(other, oid)(_ => change(t, id)(edit(_, k, Json.toJson(oid), add))))
  /** Takes id out of the array k of every row of t. */
  def unlinkEverywhere(t: Table[JsObject], k: String, id: UUID) = t.all.foreach(r => t.update((r \ "id").as[UUID])(edit(_, k, Json.toJson(id), false)))

  /** Whether the user made the space, or is its Admin or Editor. */
  def canEditSpace(u: String, s: JsObject) = (s \ "creator").asOpt[String] == Some(u) || (s \ "users" \ u).asOpt[String].exists(Set("Admin", "Editor"))

  /** follow/unfollow: the signed-in user joins or leaves the thing's followers. */
  def followers(t: Table[JsObject], id: UUID, name: String, add: Boolean) = Action { r =>
    signedIn(r) { u => t.update(id)(edit(_, "followers", JsString(u), add)).fold(notFound) { _ =>
      Logger.info(s"$u ${if (add) "follows" else "unfollows"} $name"); success } }
  }

  /** Newest first; title keeps names holding it (any case); date keeps what was created before that day. */
  def listed(rows: Seq[JsObject], title: Option[String], date: Option[String], limit: Int) = Ok(JsArray(rows.reverse.filter { o =>
    title.forall(t => (o \ "name").as[String].toLowerCase.contains(t.toLowerCase)) && date.forall((o \ "created").as[String] < _)
  }.take(limit)))
}
