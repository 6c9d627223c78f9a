/*
 * Stand-ins for the outside services the API server talks to, which can't be had here: on HTTP port 9001
 * the extraction service (/extractions), the search index (/index), Versus (/versus) and the matchmaker
 * (/matchmaker), which scores a curation object against two repositories of its own; on port 3025 an SMTP
 * server (GreenMail, whose POP3 on 3110 shows what arrived). Tests start them in-process; by hand:
 * `mvn -q test-compile exec:java@stubs`.
 */
package stubs

import com.icegreen.greenmail.util.{GreenMail, ServerSetupTest}
import com.sun.net.httpserver.{HttpExchange, HttpHandler, HttpServer}
import java.net.{HttpURLConnection, InetSocketAddress, URL}
import play.api.libs.json._
import scala.collection.mutable
import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.Future

object Stubs {
  val documents = mutable.Map[String, JsValue]()
  val indexes = mutable.LinkedHashMap[String, mutable.Buffer[JsValue]]()
  lazy val mail = { val g = new GreenMail(ServerSetupTest.SMTP_POP3); g.start(); g }
  lazy val http = { val s = HttpServer.create(new InetSocketAddress("localhost", 9001), 0)
    s.createContext("/", new HttpHandler { def handle(x: HttpExchange) = answer(x) }); s.start(); s }
  def start() = { http; mail }
  def main(args: Array[String]): Unit = { start(); println("stand-ins: HTTP on localhost:9001, SMTP on localhost:3025, POP3 on localhost:3110") }

  def call(url: String, method: String = "GET", body: Option[JsValue] = None): Array[Byte] = {
    val c = new URL(url).openConnection.asInstanceOf[HttpURLConnection]; c.setRequestMethod(method)
    body.foreach { b => c.setDoOutput(true); c.setRequestProperty("Content-Type", "application/json"); c.getOutputStream.write(b.toString.getBytes("UTF-8")) }
    c.getInputStream.readAllBytes
  }

  /** Extraction: the file's bytes downloaded, and their size, SHA-1 and line count posted back. */
  def extract(job: JsValue) = Future {
    val file = s"${(job \ "host").as[String]}/api/files/${(job \ "id").as[String]}"
    val b = call(file + "/blob")
    val sha1 = java.security.MessageDigest.getInstance("SHA-1").digest(b).map("%02x".format(_)).mkString
    call(file + "/updateMetadata?extractor_id=stubs.extractor", "POST", Some(Json.obj("size" -> b.length, "sha1" -> sha1, "lines" -> scala.io.Source.fromBytes(b, "UTF-8").getLines.size)))
  }

  /** Matchmaker: each repository's size limit and accepted type prefixes. */
  val repositories = Seq(("Data Archive", 1000000L, Seq("text/", "application/")), ("Image Bank", 50000000L, Seq("image/")))
  def score(s: JsValue) = JsArray(repositories.map { case (name, limit, types) =>
    val rules = Json.obj("size" -> (if ((s \ "size").as[Long] <= limit) 1 else 0),
      "mimetypes" -> (if ((s \ "mimetypes").as[Seq[String]].forall(m => types.exists(m.startsWith))) 1 else 0))
    Json.obj("repository" -> name, "rules" -> rules, "total" -> rules.fields.map(_._2.as[Int]).sum)
  })

  def answer(x: HttpExchange): Unit = synchronized {
    lazy val body = Json.parse(x.getRequestBody.readAllBytes)
    val (code, out) = (x.getRequestMethod, x.getRequestURI.getPath.split("/").toList.drop(1)) match {
      case ("POST", List("extractions")) => extract(body); (200, Json.obj("status" -> "accepted"))
      case ("PUT", "index" :: doc) => documents(doc.mkString("/")) = body; (200, Json.obj("status" -> "indexed"))
      case ("GET", "index" :: doc) if documents.contains(doc.mkString("/")) => (200, documents(doc.mkString("/")))
      case ("POST", List("versus", "indexes")) => val id = (indexes.size + 1).toString; indexes(id) = mutable.Buffer(); (200, Json.obj("id" -> id))
      case ("POST", List("versus", "features")) => indexes.values.foreach(_ += body); (200, Json.obj("indexes" -> indexes.keys))
      case ("POST", List("matchmaker")) => (200, score(body))
      case _ => (404, Json.obj("status" -> "not found"))
    }
    val b = out.toString.getBytes("UTF-8")
    x.getResponseHeaders.set("Content-Type", "application/json"); x.sendResponseHeaders(code, b.length); x.getResponseBody.write(b); x.close()
  }
}
