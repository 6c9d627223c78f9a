package api

import models.UUID

class Indexes extends ApiController {
  def features() = TODO
  def index() = TODO
}
