package api

import models.UUID

class Datasets extends ApiController {
  def createDataset() = TODO
}
