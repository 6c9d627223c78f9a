/*
 * Drives the API through the test server. It covers CORS preflight, adding, searching and deleting
 * sensors, institution de-duplication and ordering, and calling handlers through the reverse-ref
 * routers.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.mvc.EssentialAction
import play.api.test.Helpers._
import play.api.test._

class ApiTest {
  @Test def corsPreflight(): Unit = app {
    val r = route(FakeRequest("OPTIONS", "/api/files/x/metadata")).get
    assertEquals(OK, status(r))
    assertEquals(Some("*"), header("Access-Control-Allow-Origin", r))
    assertTrue(header("Access-Control-Allow-Methods", r).get.contains("DELETE"))
    assertTrue(header("Access-Control-Allow-Headers", r).isDefined)
  }

  @Test def sensors(): Unit = app {
    // A unique name keeps rows left by other tests in the in-memory tables out of the search.
    val name = "s" + System.nanoTime
    val a = id("POST", "/api/sensors", Json.obj("name" -> name, "kind" -> "rain"))
    val b = id("POST", "/api/sensors", Json.obj("name" -> name, "kind" -> "wind"))
    val all = json("GET", "/api/sensors").as[Seq[JsObject]].map(o => (o \ "id").as[String])
    // containsSlice requires a and b to be adjacent and in that order.
    assertTrue(all.containsSlice(Seq(a, b)))
    assertEquals("wind", (json("GET", "/api/sensors/" + b) \ "kind").as[String])
    assertEquals(Seq(b), json("GET", s"/api/sensors/search?name=$name&kind=wind").as[Seq[JsObject]].map(o => (o \ "id").as[String]))
    json("DELETE", "/api/sensors/" + a)
    json("GET", "/api/sensors/" + a, code = NOT_FOUND)
    // A second delete answers 404 because the row is already gone.
    json("DELETE", "/api/sensors/" + a, code = NOT_FOUND)
    // A JSON array is not an object, so JsonAction answers 400.
    json("POST", "/api/sensors", JsArray(), BAD_REQUEST)
  }

  @Test def institutions(): Unit = app {
    json("POST", "/api/institutions/addinstitution?institution=Zeta")
    val all = json("POST", "/api/institutions/addinstitution?institution=Alpha").as[Seq[String]]
    assertEquals(all.sorted, all)
    // Zeta may already exist from earlier runs; keying by name keeps it once.
    assertEquals(1, all.count(_ == "Zeta"))
    json("POST", "/api/institutions/addinstitution?institution=", code = BAD_REQUEST)
  }

  @Test def refRouterRunsItsHandler(): Unit = app {
    val id = Api.id("POST", "/api/sensors", Json.obj("name" -> "ref"))
    // The ref router's handler is called directly, without going through routing.
    val ref = new api.ref.ReverseSensors().get(id)
    val r = call(ref.handler.asInstanceOf[EssentialAction], FakeRequest())
    assertEquals("ref", (contentAsJson(r) \ "name").as[String])
    val inst = new api.ref.ReverseInstitutions().addinstitution("RefInst").handler.asInstanceOf[EssentialAction]
    assertTrue(contentAsJson(call(inst, FakeRequest("POST", "/"))).as[Seq[String]].contains("RefInst"))
  }
}
