/*
 * Covers media attached to files: thumbnails, previews, 3D geometries and textures, and threaded
 * comments. A thumbnail or preview is uploaded first and then linked to a file by id, so every
 * link call needs both ids to exist. Deleted or unknown ids are paired with NOT_FOUND.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._

class PreviewsTest {
  @Test def thumbnails(): Unit = app {
    val t = uploadId("/api/fileThumbnail", "t.png", "png", "image/png")
    // The listing entry gives size 3, the byte length of the content "png".
    assertTrue(json("GET", "/api/thumbnails").as[Seq[JsObject]].contains(Json.obj("id" -> t, "filename" -> "t.png", "contentType" -> "image/png", "size" -> 3)))
    val f = uploadId("/api/files", "f.txt", "f")
    json("POST", s"/api/files/$f/thumbnails/$t")
    assertEquals(t, (json("GET", s"/api/files/$f/metadata") \ "thumbnail").as[String])
    json("DELETE", s"/api/thumbnails/$t")
    // Once the thumbnail is deleted, linking it gets NOT_FOUND, and so does deleting it again.
    json("POST", s"/api/queries/$f/thumbnails/$t", code = NOT_FOUND)
    json("DELETE", s"/api/thumbnails/$t", code = NOT_FOUND)
    assertEquals(BAD_REQUEST, status(upload("/api/fileThumbnail", "", "")))
  }

  @Test def previews(): Unit = app {
    val f = uploadId("/api/files", "f.txt", "f")
    val p = Seq("p1.png", "p2.png").map(n => uploadId("/api/files", n, n, "image/png"))
    p.foreach(i => json("POST", s"/api/files/$f/previews/$i"))
    // Previews are listed in the order they were attached.
    assertEquals(p, json("GET", s"/api/files/$f/listpreviews").as[Seq[JsObject]].map(o => (o \ "id").as[String]))
    val url = (json("GET", s"/api/files/$f/getPreviews") \ "previews")(1) \ "url"
    // Each preview's content is its own filename, so fetching the second URL yields "p2.png".
    assertEquals("p2.png", contentAsString(req("GET", url.as[String])))
    json("POST", s"/api/files/$f/previews/nope", code = NOT_FOUND)
  }

  @Test def geometryAndTextures(): Unit = app {
    val d = id("POST", "/api/datasets", Json.obj("name" -> "3d"))
    val obj = uploadId(s"/api/uploadToDataset/withFlags/$d/x", "m.obj", "v 0 0 0")
    val tex = uploadId(s"/api/uploadToDataset/withFlags/$d/x", "skin.jpg", "texture bytes", "image/jpeg")
    json("POST", s"/api/files/$obj/geometries/${uploadId("/api/files", "g.x3d", "g")}")
    json("POST", s"/api/files/$obj/3dTextures/$tex")
    // A texture is found by filename through the file path and also through the dataset path,
    // whose double slash is part of the route.
    assertEquals("texture bytes", contentAsString(req("GET", s"/api/files/$obj/skin.jpg")))
    assertEquals("texture bytes", contentAsString(req("GET", s"/api/previews/$obj/textures/dataset/$d//skin.jpg")))
    json("GET", s"/api/files/$obj/other.jpg", code = NOT_FOUND)
    json("GET", s"/api/previews/$obj/textures/dataset/nope//skin.jpg", code = NOT_FOUND)
    // The tags endpoint returns the file's id, and the metadata still holds the original filename
    // after geometry and texture are attached.
    assertEquals(obj, (json("GET", s"/api/files/$obj/tags") \ "id").as[String])
    assertEquals("m.obj", (json("GET", s"/api/files/$obj/metadata") \ "filename").as[String])
  }

  @Test def comments(): Unit = app {
    val f = uploadId("/api/files", "c.txt", "c")
    val c = id("POST", s"/api/files/$f/comment?key=devkey", Json.obj("text" -> "nice"))
    val reply = id("POST", s"/api/comment/$c?key=devkey", Json.obj("text" -> "thanks"))
    val edited = json("POST", s"/api/comment/$reply/editComment?key=devkey", Json.obj("text" -> "thank you"))
    // created is dropped before the comparison because its value changes on every run.
    assertEquals(Json.obj("id" -> reply, "text" -> "thank you", "author" -> "alice", "fileId" -> f, "replyTo" -> c), edited.as[JsObject] - "created")
    json("DELETE", s"/api/comment/$c/removeComment?key=devkey")
    // Deleting the parent comment also removes its reply, so editing the reply gets NOT_FOUND.
    json("POST", s"/api/comment/$reply/editComment?key=devkey", Json.obj("text" -> "x"), NOT_FOUND)
    json("POST", s"/api/files/$f/comment", Json.obj("text" -> "x"), UNAUTHORIZED)
    // Commenting without a key gets UNAUTHORIZED, and a body without text gets BAD_REQUEST.
    json("POST", s"/api/files/$f/comment?key=devkey", Json.obj(), BAD_REQUEST)
    json("POST", s"/api/files/nope/comment?key=devkey", Json.obj("text" -> "x"), NOT_FOUND)
  }
}
