import org.junit.Assert.assertEquals
import play.api.libs.json._
import play.api.http.Writeable
import play.api.mvc.Result
import play.api.test.Helpers._
import play.api.test._
import scala.concurrent.Future

/** Requests through the application's routes, for the tests; it also serves HTTP, for the stand-ins that call back. */
object Api {
  def app[T](f: => T): T = running(TestServer(19001))(f)
  def fake(verb: String, path: String) = FakeRequest(verb, path).withHeaders(HOST -> "localhost:19001")
  def req(verb: String, path: String, body: JsValue = Json.obj()): Future[Result] = route(fake(verb, path).withJsonBody(body)).get
  /** The answer's JSON, once its status is checked. */
  def json(verb: String, path: String, body: JsValue = Json.obj(), code: Int = OK): JsValue = {
    val r = req(verb, path, body); assertEquals(contentAsString(r), code, status(r)); contentAsJson(r)
  }
  /** POSTs one file part (none when name is empty), as multipart/form-data. */
  def upload(path: String, name: String, content: String, contentType: String = "text/plain"): Future[Result] = {
    val part = if (name.isEmpty) "" else s"""--B\r\nContent-Disposition: form-data; name="File"; filename="$name"\r\nContent-Type: $contentType\r\n\r\n$content\r\n"""
    route(fake("POST", path).withBody((part + "--B--\r\n").getBytes("UTF-8")))(new Writeable(identity, Some("multipart/form-data; boundary=B"))).get
  }
  def uploadId(path: String, name: String, content: String, contentType: String = "text/plain") = (contentAsJson(upload(path, name, content, contentType)) \ "id").as[String]
  def names(path: String) = json("GET", path).as[Seq[JsObject]].map(o => (o \ "name").as[String])
  def id(verb: String, path: String, body: JsValue = Json.obj()) = (json(verb, path, body) \ "id").as[String]
}
