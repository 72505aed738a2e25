/*
 * Keeps a DeliveryRepository in a private property and exposes no members.
 */
package com.rt.b2b.delivery.domain.usecase.account

import api.facade.DeliveryRepository

class RepositoryHolder(
    private val repository: DeliveryRepository
)
