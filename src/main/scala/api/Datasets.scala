/*
 * Creates datasets that start with an empty files array, with the caller as author.
 */
package api

import play.api.libs.json._
import services.Tables.datasets

class Datasets extends ApiController {
  def createDataset() = JsonAction((r, o) => create(datasets, o, "author" -> user(r), "files" -> Json.arr()))
}
