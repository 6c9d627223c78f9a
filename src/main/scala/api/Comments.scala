package api

import models.UUID

class Comments extends ApiController {
  def comment(id: UUID) = TODO
  def editComment(id: UUID) = TODO
  def removeComment(id: UUID) = TODO
}
