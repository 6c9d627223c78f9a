/*
 * Covers the file lifecycle: upload, listing and download, uploads into datasets and intermediate
 * files, tags, license, notes, following, and the metadata dump to disk. Each test uploads its own
 * file and then chains requests on the id it gets back. The status passed to json or compared with
 * status() pairs each bad input with BAD_REQUEST, NOT_FOUND or UNAUTHORIZED.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._

class FilesTest {
  @Test def uploadListDownload(): Unit = app {
    val f = uploadId("/api/files?key=devkey", "a.txt", "hello\nworld")
    assertTrue(json("GET", "/api/files").as[Seq[JsObject]].exists(o => (o \ "id").as[String] == f))
    val m = json("GET", s"/api/files/$f/metadata")
    assertEquals(Seq("a.txt", "alice"), Seq("filename", "author").map(k => (m \ k).as[String]))
    val b = req("GET", s"/api/files/$f/blob")
    assertEquals("hello\nworld", contentAsString(b))
    // The Content-Disposition header must carry the uploaded filename.
    assertEquals(Some("text/plain"), contentType(b))
    assertTrue(header(CONTENT_DISPOSITION, b).get.contains("a.txt"))
    // The queries path serves the same bytes as the blob path.
    assertEquals("hello\nworld", contentAsString(req("GET", s"/api/queries/$f")))
  }

  @Test def uploadToDatasetAndIntermediate(): Unit = app {
    val d = id("POST", "/api/datasets", Json.obj("name" -> "d"))
    val f = uploadId(s"/api/uploadToDataset/withFlags/$d/x", "b.csv", "1,2")
    // An intermediate file records its source in original, and removing the source leaves the
    // intermediate file readable.
    val i = uploadId(s"/api/files/uploadIntermediate/$f+flag", "c.csv", "3")
    assertEquals(f, (json("GET", s"/api/files/$i/metadata") \ "original").as[String])
    json("POST", s"/api/files/$f/remove")
    json("GET", s"/api/files/$f/metadata", code = NOT_FOUND)
    json("GET", s"/api/files/$i/metadata")
    // An upload with an empty filename and empty content gets BAD_REQUEST.
    assertEquals(BAD_REQUEST, status(upload("/api/files", "", "")))
    assertEquals(NOT_FOUND, status(upload("/api/uploadToDataset/withFlags/nope/x", "e.txt", "e")))
    assertEquals(NOT_FOUND, status(upload("/api/files/uploadIntermediate/nope+x", "e.txt", "e")))
    json("POST", "/api/datasets", Json.obj("description" -> "no name"), BAD_REQUEST)
  }

  @Test def tagsLicenseNotesFollow(): Unit = app {
    val f = uploadId("/api/files", "t.txt", "t")
    json("POST", s"/api/files/$f/tags", Json.obj("tags" -> Seq("a", "b", "c")))
    // Removing b from a, b, c leaves a and c in order, and remove_all then empties the list.
    json("POST", s"/api/files/$f/tags/remove", Json.obj("tags" -> Seq("b")))
    assertEquals(Seq("a", "c"), (json("GET", s"/api/files/$f/tags") \ "tags").as[Seq[String]])
    json("POST", s"/api/files/$f/tags/remove_all")
    assertEquals(Nil, (json("GET", s"/api/files/$f/tags") \ "tags").as[Seq[String]])
    json("POST", s"/api/files/$f/license", Json.obj("type" -> "CC-BY"))
    json("POST", s"/api/files/$f/setNotesHTML", Json.obj("notesHTML" -> "<p>n</p>"))
    json("POST", s"/api/files/$f/follow?name=t&key=devkey")
    val m = json("GET", s"/api/files/$f/metadata")
    // JsObject.keys is a set while fields keeps every entry, so equal sizes mean no key appears
    // twice in the metadata.
    assertEquals("each key once", m.as[JsObject].keys.size, m.as[JsObject].fields.size)
    assertEquals(("CC-BY", "<p>n</p>", Seq("alice")), ((m \ "license" \ "type").as[String], (m \ "notesHTML").as[String], (m \ "followers").as[Seq[String]]))
    json("POST", s"/api/files/$f/unfollow?name=t&key=devkey")
    assertEquals(Nil, (json("GET", s"/api/files/$f/metadata") \ "followers").as[Seq[String]])
    // Following without a key gets UNAUTHORIZED, and a license body that is a bare string rather
    // than an object gets BAD_REQUEST.
    json("POST", s"/api/files/$f/follow?name=t", code = UNAUTHORIZED)
    json("POST", "/api/files/nope/tags", Json.obj("tags" -> Seq("a")), NOT_FOUND)
    json("POST", s"/api/files/$f/license", JsString("x"), BAD_REQUEST)
  }

  @Test def dumpWritesOneJsonPerFile(): Unit = app {
    val f = uploadId("/api/files", "d.txt", "d")
    val n = (json("POST", "/api/dumpFilesMd") \ "files").as[Int]
    val dumped = new java.io.File("target/metadatadump").list
    // The directory may hold entries from earlier dumps, so the count only has to reach n, while
    // this file's JSON must be present.
    assertTrue(dumped.contains(f + ".json") && dumped.length >= n)
  }
}
