import org.junit.Assert.assertEquals
import play.api.libs.json._
import play.api.mvc.Result
import play.api.test.Helpers._
import play.api.test._
import scala.concurrent.Future

/** Requests through the application's routes, for the tests. */
object Api {
  def app[T](f: => T): T = running(FakeApplication())(f)
  def req(verb: String, path: String, body: JsValue = Json.obj()): Future[Result] = route(FakeRequest(verb, path).withJsonBody(body)).get
  /** The answer's JSON, once its status is checked. */
  def json(verb: String, path: String, body: JsValue = Json.obj(), code: Int = OK): JsValue = {
    val r = req(verb, path, body); assertEquals(contentAsString(r), code, status(r)); contentAsJson(r)
  }
  def id(verb: String, path: String, body: JsValue = Json.obj()) = (json(verb, path, body) \ "id").as[String]
}
