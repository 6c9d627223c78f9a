/*
 * Checks curations built from a fresh dataset: their file list, the ORE description, file removal,
 * retraction and matchmaker scores. The curation helper uploads the given files into a new dataset
 * before creating the curation, so the file ids it returns are in upload order. The matchmaker
 * test needs Stubs.start() because the scores come from Stubs.score.
 */
import Api._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import stubs.Stubs

class CurationsTest {
  /**
   * Each tuple is (filename, content, content type); returns the curation id and the uploaded file
   * ids.
   */
  def curation(files: (String, String, String)*) = {
    val d = id("POST", "/api/datasets", Json.obj("name" -> "Cores"))
    val fs = files.map { case (n, content, t) => uploadId(s"/api/uploadToDataset/withFlags/$d/x", n, content, t) }
    (id("POST", "/api/curations?key=devkey", Json.obj("datasetId" -> d)), fs)
  }

  @Test def filesOreAndRetract(): Unit = app {
    val (c, Seq(a, b)) = curation(("a.csv", "1,2", "text/csv"), ("b.png", "png!", "image/png"))
    val cf = json("GET", s"/spaces/curations/$c/curationFile").as[Seq[JsObject]]
    assertEquals(Seq(a, b), cf.map(f => (f \ "fileId").as[String]))
    val ore = json("GET", s"/api/curations/$c/ore")
    assertEquals(("Cores", "alice"), ((ore \ "describes" \ "Title").as[String], (ore \ "describes" \ "Creator").as[String]))
    // Each size is the byte length of the uploaded content: "1,2" is 3 bytes and "png!" is 4.
    assertEquals(Seq((s"http://localhost:19001/api/files/$a/blob", 3, "text/csv"), (s"http://localhost:19001/api/files/$b/blob", 4, "image/png")),
      (ore \ "describes" \ "Aggregated Resources").as[Seq[JsObject]].map(r => ((r \ "@id").as[String], (r \ "Size").as[Int], (r \ "Mimetype").as[String])))
    json("DELETE", s"/spaces/curations/$c/files/${(cf.head \ "id").as[String]}")
    assertEquals(1, (json("GET", s"/api/curations/$c/ore") \ "describes" \ "Aggregated Resources").as[Seq[JsValue]].size)
    // Deleting the same curation file a second time gets NOT_FOUND.
    json("DELETE", s"/spaces/curations/$c/files/${(cf.head \ "id").as[String]}", code = NOT_FOUND)
    json("DELETE", s"/spaces/curations/retract/$c")
    json("GET", s"/spaces/curations/$c/curationFile", code = NOT_FOUND)
    json("POST", "/api/curations", Json.obj("datasetId" -> "nope"), NOT_FOUND)
  }

  @Test def matchmakerScoresTheFiles(): Unit = app {
    Stubs.start()
    def totals(c: String) = json("POST", s"/spaces/curations/$c/matchmaker").as[Seq[JsObject]].map(r => (r \ "repository").as[String] -> (r \ "total").as[Int]).toMap
    // Stubs.score gives one point for a size within the repository limit and one if every mimetype
    // matches a prefix; a 3-byte text/csv file scores 2 on Data Archive and 1 on Image Bank.
    assertEquals(Map("Data Archive" -> 2, "Image Bank" -> 1), totals(curation(("a.csv", "1,2", "text/csv"))._1))
    // 1000001 bytes is one over the Data Archive limit and image/png matches neither of its
    // prefixes, so it scores 0; Image Bank accepts both and scores 2.
    assertEquals(Map("Data Archive" -> 0, "Image Bank" -> 2), totals(curation(("b.png", "x" * 1000001, "image/png"))._1))
    json("POST", "/spaces/curations/nope/matchmaker", code = NOT_FOUND)
  }
}
