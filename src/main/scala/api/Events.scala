package api

import models.UUID

class Events extends ApiController {
  def sendExceptionEmail() = TODO
}
