/*
 * Tests the API against the outside services that Stubs serves: extraction, search indexing,
 * Versus and mail. Stubs.start() runs in the constructor, and its lazy vals keep the servers from
 * being started twice across test instances. Extraction is asynchronous, so processed polls until
 * the file stops being processed before anything is asserted.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import stubs.Stubs

class ServicesTest {
  Stubs.start()
  /**
   * Checks up to 100 times, sleeping 100 ms before each check (about 10 s in all), and returns
   * true as soon as isBeingProcessed is false.
   */
  def processed(f: String) = (1 to 100).exists { _ => Thread.sleep(100); !(json("GET", s"/api/files/$f/isBeingProcessed") \ "isBeingProcessed").as[Boolean] }

  @Test def extraction(): Unit = app {
    val f = uploadId("/api/files", "e.txt", "one\ntwo\nthree")
    assertTrue(processed(f))
    val m = json("GET", s"/api/files/$f/extracted_metadata")
    assertEquals("PROCESSED", (m \ "status").as[String])
    // These values come from Stubs.extract: 13 is the byte count of "one\ntwo\nthree" (3+1+3+1+5),
    // and the line count is 3; extractor_id is dropped because the comparison is on the values
    // alone.
    assertEquals(Json.obj("size" -> 13, "sha1" -> "710a99159c77e7c08094e89c1211136d2b123612", "lines" -> 3), (m \ "technicalmetadata")(0).as[JsObject] - "extractor_id")
    json("POST", s"/api/files/sendJob/$f/text")
    // The resent job may already have finished by the time of this check, so either state is
    // accepted.
    assertTrue((json("GET", s"/api/files/$f/isBeingProcessed") \ "isBeingProcessed").as[Boolean] || processed(f))
    assertTrue(processed(f))
    // The second run used the same extractor_id, so it replaced the first entry rather than adding
    // a new one.
    assertEquals(1, json("GET", s"/api/files/$f/technicalmetadatajson").as[Seq[JsValue]].size)
    json("POST", "/api/files/sendJob/nope/text", code = NOT_FOUND)
  }

  @Test def reindexLeavesTheDocument(): Unit = app {
    val f = uploadId("/api/files", "i.txt", "i")
    json("POST", s"/api/files/$f/usermetadata", Json.obj("site" -> "dune"))
    json("POST", s"/api/files/$f/reindex")
    // Stubs.documents keeps the last body PUT to /index/files/<id>, which must include the
    // filename and the user metadata.
    assertEquals(("i.txt", "dune"), ((Stubs.documents("files/" + f) \ "filename").as[String], (Stubs.documents("files/" + f) \ "usermetadata" \ "site").as[String]))
    json("POST", "/api/files/nope/reindex", code = NOT_FOUND)
  }

  @Test def versusIndexAndFeatures(): Unit = app {
    val ix = id("POST", "/api/indexes", Json.obj("extractor" -> "rgb", "measure" -> "euclidean"))
    val f = uploadId("/api/files", "v.png", "v")
    // features gets NOT_FOUND until the file has Versus descriptors.
    json("POST", "/api/indexes/features", Json.obj("file_id" -> f), NOT_FOUND)
    json("POST", s"/api/files/$f/versus_metadata", Json.obj("descriptors" -> Seq(1, 2)))
    assertTrue((json("POST", "/api/indexes/features", Json.obj("file_id" -> f)) \ "indexes").as[Seq[String]].contains(ix))
    // Stubs appends each features body to every index, so the newest entry of ix holds this file's
    // descriptors.
    assertEquals(Some(Json.obj("file_id" -> f, "descriptors" -> Json.obj("descriptors" -> Seq(1, 2)))), Stubs.indexes(ix).lastOption)
  }

  @Test def mailReachesTheAdmins(): Unit = app {
    json("POST", "/sendEmail", Json.obj("subject" -> "Disk full", "message" -> "on node 3"))
    // GreenMail keeps every received message, so the last one belongs to this request.
    val m = Stubs.mail.getReceivedMessages.last
    assertEquals(("Disk full", "admin@localhost"), (m.getSubject, m.getAllRecipients.head.toString))
    assertTrue(com.icegreen.greenmail.util.GreenMailUtil.getBody(m).contains("on node 3"))
    json("POST", "/sendEmail", Json.obj("subject" -> "no message"), BAD_REQUEST)
  }
}
