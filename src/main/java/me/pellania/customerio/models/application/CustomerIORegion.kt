/*
 * Maps each region to its API base URL; US is the client default.
 */
package me.pellania.customerio.models.application

enum class CustomerIORegion(val baseUrl: String) {

    US("https://api.customer.io/v1"),
    EU("https://api-eu.customer.io/v1")

}
