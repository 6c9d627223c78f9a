/*
 * Checks the metadata kinds a file can carry: technical, user, RDF, XML converted to JSON, JSON-LD
 * and Versus descriptors, plus searches over the first two. Each search test tags a file with a
 * nanoTime value so that only that file can match. Malformed bodies and unknown ids are paired
 * with BAD_REQUEST or NOT_FOUND.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._

class MetadataTest {
  @Test def technicalMetadataAndSearch(): Unit = app {
    val (a, b) = (uploadId("/api/files", "a.txt", "a"), uploadId("/api/files", "b.txt", "b"))
    val tag = "t" + System.nanoTime
    json("POST", s"/api/files/$a/metadata", Json.obj("color" -> tag, "n" -> 1))
    json("POST", s"/api/files/$b/metadata", Json.obj("color" -> "blue"))
    json("POST", s"/api/files/$a/updateMetadata?extractor_id=x", Json.obj("lines" -> 1))
    json("POST", s"/api/files/$a/updateMetadata?extractor_id=x", Json.obj("lines" -> 2))
    val t = json("GET", s"/api/files/$a/technicalmetadatajson").as[Seq[JsObject]]
    assertEquals(Seq(Json.obj("lines" -> 2, "extractor_id" -> "x")), t.filter(o => (o \ "extractor_id").asOpt[String] == Some("x")))
    assertTrue(t.contains(Json.obj("color" -> tag, "n" -> 1)))
    // The file reads PROCESSED after the extractor updates above.
    assertEquals("PROCESSED", (json("GET", s"/api/files/$a/metadata") \ "status").as[String])
    // The search matches on both fields, so b's blue color and other files never appear.
    val hits = json("POST", "/api/files/searchmetadata", Json.obj("color" -> tag, "n" -> 1)).as[Seq[JsObject]]
    assertEquals(Seq(a), hits.map(o => (o \ "id").as[String]))
  }

  @Test def userMetadataAndSearch(): Unit = app {
    val (a, b) = (uploadId("/api/files", "a.txt", "a"), uploadId("/api/files", "b.txt", "b"))
    val tag = "u" + System.nanoTime
    json("POST", s"/api/files/$a/usermetadata", Json.obj("title" -> tag))
    // Successive user metadata posts merge into a single object instead of replacing it.
    json("POST", s"/api/files/$a/usermetadata", Json.obj("site" -> "hill"))
    json("POST", s"/api/files/$b/usermetadata", Json.obj("title" -> "other"))
    assertEquals(Json.obj("title" -> tag, "site" -> "hill"), json("GET", s"/api/files/$a/usermetadatajson"))
    assertEquals(Seq(a), json("POST", "/api/files/searchusermetadata", Json.obj("title" -> tag)).as[Seq[JsObject]].map(o => (o \ "id").as[String]))
  }

  @Test def rdfUrlsAndExport(): Unit = app {
    val f = uploadId("/api/files", "r.txt", "r")
    json("POST", s"/api/files/$f/usermetadata", Json.obj("title" -> "Rocks & <Stones>"))
    val url = (json("GET", s"/api/files/getRDFURLsForFile/$f") \ "1").as[String]
    assertTrue(url.endsWith(s"/api/files/rdfUserMetadata/$f?mappingNum=1"))
    // The returned URL is absolute; cutting it at /api/ leaves the path that req expects.
    val r = req("GET", url.substring(url.indexOf("/api/")))
    assertEquals(Some("application/rdf+xml"), contentType(r))
    val x = scala.xml.XML.loadString(contentAsString(r))
    // The ampersand and angle brackets must survive XML escaping, and only a title in the Dublin
    // Core namespace counts.
    assertEquals("Rocks & <Stones>", (x \\ "title").filter(_.namespace == "http://purl.org/dc/elements/1.1/").text)
    // An unknown mapping number gets NOT_FOUND.
    assertEquals(NOT_FOUND, status(req("GET", s"/api/files/rdfUserMetadata/$f?mappingNum=9")))
  }

  @Test def xmlToJson(): Unit = app {
    val f = uploadId("/api/files", "x.xml", "<rock><name>granite</name><mineral>quartz</mineral><mineral>mica</mineral></rock>", "text/xml")
    // A repeated element becomes an array, while a single one becomes a plain string.
    assertEquals(Json.obj("rock" -> Json.obj("name" -> "granite", "mineral" -> Seq("quartz", "mica"))), json("GET", s"/api/files/$f/xmlmetadatajson"))
    // A file whose content does not parse as XML gets NOT_FOUND.
    json("GET", s"/api/files/${uploadId("/api/files", "n.txt", "not xml")}/xmlmetadatajson", code = NOT_FOUND)
  }

  @Test def jsonLdAndVersus(): Unit = app {
    val f = uploadId("/api/files", "j.txt", "j")
    json("POST", s"/api/files/$f/metadata.jsonld", Json.obj("@context" -> "http://schema.org", "name" -> "j"))
    // The JSON-LD endpoint returns an array, so the first posted document is at index 0.
    assertEquals("j", (json("GET", s"/api/files/$f/metadata.jsonld")(0) \ "name").as[String])
    // Versus metadata reads NOT_FOUND until descriptors are posted.
    json("GET", s"/api/files/$f/versus_metadata", code = NOT_FOUND)
    json("POST", s"/api/files/$f/versus_metadata", Json.obj("descriptors" -> Seq(0.5, 1.5)))
    assertEquals(Seq(0.5, 1.5), (json("GET", s"/api/files/$f/versus_metadata") \ "descriptors").as[Seq[Double]])
    // User metadata must be a JSON object, so an array gets BAD_REQUEST.
    json("POST", s"/api/files/$f/usermetadata", Json.arr(1), BAD_REQUEST)
    json("POST", "/api/files/nope/metadata", Json.obj("a" -> 1), NOT_FOUND)
  }
}
