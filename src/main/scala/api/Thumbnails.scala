package api

import models.UUID

class Thumbnails extends ApiController {
  def list() = TODO
  def removeThumbnail(id: UUID) = TODO
  def uploadThumbnail() = TODO
}
