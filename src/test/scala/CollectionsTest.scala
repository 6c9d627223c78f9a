/*
 * Drives the collections API end to end inside app, sending JSON requests through the Api helpers
 * and asserting on the parsed replies. Ids returned by creation calls feed the later paths, so
 * each test's steps must run in order. The third test reads Stubs.documents, which Stubs fills
 * from PUT /index requests, to see what reindexing pushed.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import stubs.Stubs

class CollectionsTest {
  @Test def createGetUpdateRemove(): Unit = app {
    val c = id("POST", "/api/collections?key=devkey", Json.obj("name" -> "Rocks", "description" -> "d"))
    json("PUT", s"/api/collections/$c/title", Json.obj("name" -> "Stones"))
    json("PUT", s"/api/collections/$c/description", Json.obj("description" -> "grey"))
    val g = json("GET", s"/api/collections/$c")
    // The author is the devkey user, and reading after both PUTs shows that title and description
    // update separately.
    assertEquals(Seq("Stones", "grey", "alice"), Seq("name", "description", "author").map(k => (g \ k).as[String]))
    json("POST", s"/api/collections/$c/follow?name=Stones&key=devkey")
    assertEquals(Seq("alice"), (json("GET", s"/api/collections/$c") \ "followers").as[Seq[String]])
    json("POST", s"/api/collections/$c/unfollow?name=Stones&key=devkey")
    val s = id("POST", "/api/spaces?key=devkey", Json.obj("name" -> "s"))
    json("POST", s"/api/spaces/$s/addCollectionToSpace/$c")
    // Removing the collection also drops it from the space that held it, which the empty
    // collections array below confirms.
    json("POST", s"/api/collections/$c/remove")
    json("GET", s"/api/collections/$c", code = NOT_FOUND)
    assertEquals(Json.arr(), json("GET", s"/api/spaces/$s") \ "collections")
    json("POST", "/api/collections", Json.obj("description" -> "x"), BAD_REQUEST)
    json("PUT", "/api/collections/nope/title", Json.obj("name" -> "x"), NOT_FOUND)
  }

  @Test def listsFilterAndCanEdit(): Unit = app {
    // The nanoTime prefix keeps these names apart from collections made elsewhere, so the title
    // filter matches only these three; the lower-cased query shows that the filter ignores case.
    val p = "L" + System.nanoTime
    Seq(("devkey", "a"), ("bobkey", "b"), ("devkey", "c")).foreach { case (k, n) => json("POST", s"/api/collections?key=$k", Json.obj("name" -> (p + n))) }
    // Results come newest first (c, b, a), so limit=1 keeps c.
    assertEquals(Seq("c", "b", "a").map(p + _), names(s"/api/collections?title=${p.toLowerCase}"))
    assertEquals(Seq(p + "c"), names(s"/api/collections?title=$p&limit=1"))
    // date keeps only collections created strictly before it in UTC, so tomorrow returns all three
    // and today returns none.
    val tomorrow = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1)
    assertEquals(3, names(s"/api/collections?title=$p&date=$tomorrow").size)
    assertEquals(Nil, names(s"/api/collections?title=$p&date=${tomorrow.minusDays(1)}"))
    assertEquals(Seq(p + "b"), names(s"/api/collections/canEdit?title=$p&key=bobkey"))
    json("GET", "/api/collections/canEdit", code = UNAUTHORIZED)
  }

  @Test def datasetsPreviewsAndReindex(): Unit = app {
    Stubs.start()
    val c = id("POST", "/api/collections", Json.obj("name" -> "c"))
    val d = id("POST", "/api/datasets", Json.obj("name" -> "d"))
    val f = uploadId(s"/api/uploadToDataset/withFlags/$d/x", "f.txt", "f")
    json("POST", s"/api/collections/$c/datasets/$d")
    json("POST", s"/api/collections/$c/previews/$f")
    assertEquals((Seq(d), Seq(f)), ((json("GET", s"/api/collections/$c") \ "datasets").as[Seq[String]], (json("GET", s"/api/collections/$c") \ "previews").as[Seq[String]]))
    json("POST", s"/api/collections/$c/reindex?recursive=true")
    // A recursive reindex PUTs the collection, its dataset and that dataset's file, which Stubs
    // stores under these paths.
    assertTrue(Seq(s"collections/$c", s"datasets/$d", s"files/$f").forall(Stubs.documents.contains))
    json("POST", s"/api/files/$f/remove")
    json("POST", s"/api/collections/$c/reindex")
    assertEquals(Json.arr(), Stubs.documents(s"datasets/$d") \ "files")
    // The second removal finds the dataset already gone and gets NOT_FOUND; the TRUE call after it
    // does not.
    json("POST", s"/api/collections/$c/datasetsRemove/$d/false")
    json("POST", s"/api/collections/$c/datasetsRemove/$d/false", code = NOT_FOUND)
    json("POST", s"/api/collections/$c/datasetsRemove/$d/TRUE")
    json("POST", s"/api/collections/$c/datasets/nope", code = NOT_FOUND)
  }
}
