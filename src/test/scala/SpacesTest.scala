/*
 * Tests spaces: their lifecycle, how membership roles decide what a user can edit, and adding and
 * removing collections and datasets. The devkey user creates the spaces and the bobkey user acts
 * as the second user. Role changes are checked through both the spaces and the collections canEdit
 * listings.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._

class SpacesTest {
  @Test def createGetUpdateFollowRemove(): Unit = app {
    val s = id("POST", "/api/spaces?key=devkey", Json.obj("name" -> "Field", "description" -> "d"))
    json("POST", s"/api/spaces/$s/update", Json.obj("name" -> "Lab"))
    json("POST", s"/api/spaces/$s/follow?name=Lab&key=bobkey")
    val g = json("GET", s"/api/spaces/$s")
    // The creator is listed in users as Admin, and bob appears only as a follower.
    assertEquals(("Lab", "d", "alice", Json.obj("alice" -> "Admin"), Seq("bob")),
      ((g \ "name").as[String], (g \ "description").as[String], (g \ "creator").as[String], g \ "users", (g \ "followers").as[Seq[String]]))
    json("POST", s"/api/spaces/$s/unfollow?name=Lab&key=bobkey")
    json("DELETE", s"/api/spaces/$s")
    json("GET", s"/api/spaces/$s", code = NOT_FOUND)
    // Unlike collections, creating a space without a key gets UNAUTHORIZED.
    json("POST", "/api/spaces", Json.obj("name" -> "x"), UNAUTHORIZED)
    json("POST", "/api/spaces/nope/update", Json.obj("name" -> "x"), NOT_FOUND)
  }

  @Test def rolesDecideCanEdit(): Unit = app {
    val p = "S" + System.nanoTime
    val s = id("POST", "/api/spaces?key=devkey", Json.obj("name" -> (p + "a")))
    json("POST", "/api/spaces?key=bobkey", Json.obj("name" -> (p + "b")))
    val c = id("POST", "/api/collections?key=devkey", Json.obj("name" -> (p + "c")))
    json("POST", s"/api/spaces/$s/addCollectionToSpace/$c")
    // Spaces come newest first, so b precedes a.
    assertEquals(Seq(p + "b", p + "a"), names(s"/api/spaces?title=$p"))
    // Before any role change, bob can edit only his own space and no collections.
    assertEquals((Seq(p + "b"), Nil), (names(s"/api/spaces/canEdit?title=$p&key=bobkey"), names(s"/api/collections/canEdit?title=$p&key=bobkey")))
    json("POST", s"/api/spaces/$s/updateUsers", Json.obj("users" -> Json.obj("bob" -> "Editor")))
    // Making bob an Editor of space a also lets him edit the collection it holds.
    assertEquals((Seq(p + "b", p + "a"), Seq(p + "c")), (names(s"/api/spaces/canEdit?title=$p&key=bobkey"), names(s"/api/collections/canEdit?title=$p&key=bobkey")))
    json("GET", s"/api/spaces/$s/removeUser?removeUser=bob")
    // Removing bob from the space takes both rights away again.
    assertEquals((Seq(p + "b"), Nil), (names(s"/api/spaces/canEdit?title=$p&key=bobkey"), names(s"/api/collections/canEdit?title=$p&key=bobkey")))
    json("GET", "/api/spaces/canEdit", code = UNAUTHORIZED)
  }

  @Test def collectionsAndDatasetsInAndOut(): Unit = app {
    val s = id("POST", "/api/spaces?key=devkey", Json.obj("name" -> "io"))
    val c = id("POST", "/api/collections", Json.obj("name" -> "c"))
    val d = id("POST", "/api/datasets", Json.obj("name" -> "d"))
    json("POST", s"/api/spaces/$s/addCollectionToSpace/$c")
    json("POST", s"/api/spaces/$s/addDatasetToSpace/$d")
    assertEquals((Seq(c), Seq(d)), ((json("GET", s"/api/spaces/$s") \ "collections").as[Seq[String]], (json("GET", s"/api/spaces/$s") \ "datasets").as[Seq[String]]))
    json("POST", s"/api/spaces/$s/removeCollection/$c")
    json("POST", s"/api/spaces/$s/removeDataset/$d")
    assertEquals(Json.arr(), json("GET", s"/api/spaces/$s") \ "collections")
    assertEquals(Json.arr(), json("GET", s"/api/spaces/$s") \ "datasets")
    json("POST", s"/api/spaces/$s/addDatasetToSpace/nope", code = NOT_FOUND)
  }
}
