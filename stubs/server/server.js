// Replacement server: a stand-in for the hosts the Lorrodex app talks to and that can't be had
// here: the taxi API and its node host (/customer/v1/...), the route call (/customer/v1/route), the
// geocoding/routing host (/geo-live/..., /osrm/...), socket.io (namespace /customer) and the
// card-verification pages of the billing service (/verify/...), all on one port of 127.0.0.1.
// State lives in memory; answers are computed from it and from data.json. Drivers, the SMS network
// and billing are plain stand-ins commanded through /control/... (README.md, "Replacement server").
'use strict';
const http = require('http');
const crypto = require('crypto');
const data = require('./data.json');

const PORT = Number(process.env.PORT) || 18080;
const S = data.settings;
const Status = { NEW: 0, SEARCHING: 1, DIRECTED: 2, READY: 3, ON_WAY: 4, AWAITING_PAYMENT: 5, COMPLETED: 6, CANCELED: 7 };
const UserStatus = { INACTIVE: 0, ACTIVE: 1, NEW: 2, BLOCKED: 3 };
const Blocked = { ADMIN: 1, DEBT: 2 };
const LANGS = ['ru', 'uk', 'en'];

// ---- state -------------------------------------------------------------------------------------
const users = [];               // see newUser()
const tokens = new Map();       // token -> user id
const codes = new Map();        // phone -> {code, userId (phone change), expires}
const phoneLanguage = new Map(); // phone -> language asked for with the code
const outbox = [];              // SMS the stand-in SMS network "sent"
const orders = [];
const verifications = new Map(); // orderReference -> {userId, card}
const files = new Map();        // path -> Raw (uploaded avatars)
const drivers = data.drivers.map((d, i) => ({ ...d, lat: d.at[0], lon: d.at[1], degree: 0, orderId: null, ratings: [], way: i }));
const billing = { approve: false }; // declined unless a test sets it through /control/billing
let seq = 100;
const nextId = () => ++seq;

class ApiError extends Error { constructor(code, message) { super(message); this.code = code; } }
const fail = (code, message) => { throw new ApiError(code, message); };

function newUser(phone, language) {
  const u = { id: nextId(), phone, name: null, email: null, status: UserStatus.NEW, blockedStatus: null,
    language, deviceKey: null, image: null, bonus: 0, debt: 0, debtComment: '', debtTripId: null,
    debtExecution: 1, cards: [], mainCard: null, favorites: [], promoCodes: [] };
  u.promoCode = 'LX' + u.id;
  users.push(u);
  return u;
}

// ---- geometry ----------------------------------------------------------------------------------
const rad = (x) => x * Math.PI / 180;
function dist(a, b) {
  const h = Math.sin(rad(b.lat - a.lat) / 2) ** 2 +
    Math.cos(rad(a.lat)) * Math.cos(rad(b.lat)) * Math.sin(rad(b.lon - a.lon) / 2) ** 2;
  return 2 * 6371000 * Math.asin(Math.sqrt(h));
}
function bearing(a, b) {
  const y = Math.sin(rad(b.lon - a.lon)) * Math.cos(rad(b.lat));
  const x = Math.cos(rad(a.lat)) * Math.sin(rad(b.lat)) - Math.sin(rad(a.lat)) * Math.cos(rad(b.lat)) * Math.cos(rad(b.lon - a.lon));
  return (Math.atan2(y, x) * 180 / Math.PI + 360) % 360;
}
const lerp = (a, b, t) => ({ lat: a.lat + (b.lat - a.lat) * t, lon: a.lon + (b.lon - a.lon) * t });
function inArea(p) {
  let inside = false;
  for (let i = 0, j = data.area.length - 1; i < data.area.length; j = i++) {
    const [yi, xi] = data.area[i], [yj, xj] = data.area[j];
    if ((yi > p.lat) !== (yj > p.lat) && p.lon < (xj - xi) * (p.lat - yi) / (yj - yi) + xi) inside = !inside;
  }
  return inside;
}

// Straight-line route through the points (no road graph), with a point every ~200 m.
function route(pts) {
  const points = pts.length ? [pts[0]] : [];
  let city = 0, country = 0;
  for (let i = 1; i < pts.length; i++) {
    const d = dist(pts[i - 1], pts[i]), n = Math.max(1, Math.ceil(d / 200));
    for (let k = 1; k <= n; k++) points.push(lerp(pts[i - 1], pts[i], k / n));
    if (inArea(lerp(pts[i - 1], pts[i], 0.5))) city += d; else country += d;
  }
  const distance = city + country;
  return { distance, duration: distance / S.citySpeed, city, country, points };
}
function polyline(points) { // Google encoded polyline, precision 5
  let out = '', plat = 0, plon = 0;
  const enc = (v) => { v = v < 0 ? ~(v << 1) : v << 1; let s = ''; while (v >= 0x20) { s += String.fromCharCode((0x20 | (v & 0x1f)) + 63); v >>= 5; } return s + String.fromCharCode(v + 63); };
  for (const p of points) {
    const la = Math.round(p.lat * 1e5), lo = Math.round(p.lon * 1e5);
    out += enc(la - plat) + enc(lo - plon); plat = la; plon = lo;
  }
  return out;
}

// ---- geocoding from data.json ------------------------------------------------------------------
const streetPoint = (s, n) => lerp({ lat: s.from[0], lon: s.from[1] }, { lat: s.to[0], lon: s.to[1] }, s.houses > 1 ? (n - 1) / (s.houses - 1) : 0);
const langOf = (l) => (LANGS.includes(l) ? l : 'uk');
function placeOsm(lang, street, house, obj, typeOsm, type) {
  const p = house ? streetPoint(street, house) : streetPoint(street, Math.ceil(street.houses / 2));
  return { error: false, object: obj, street: street[lang], house_number: house ? String(house) : null, place: data.place[lang],
    region: data.region[lang], lat: p.lat.toFixed(6), lon: p.lon.toFixed(6), type_osm: typeOsm, type };
}
const NOISE = /^(вул|вулиця|ул|улица|str|street|st|пр|просп|проспект|avenue|ave|м|г|суми|сумы|sumy)$/;
const words = (s) => s.toLowerCase().split(/[^\p{L}\p{N}'’]+/u).filter(Boolean);
function search(q) {
  const lang = langOf(q.lang), toks = words(String(q.query || ''));
  const house = Number((toks.find((t) => /^\d+$/.test(t))) || 0);
  const text = toks.filter((t) => !/^\d+$/.test(t) && !NOISE.test(t));
  if (!text.length) return [];
  const matches = (names) => text.every((t) => names.some((n) => words(n).some((w) => w.startsWith(t))));
  const out = [];
  for (const s of data.streets) {
    if (!matches(LANGS.map((l) => s[l]))) continue;
    if (house >= 1 && house <= s.houses) out.push(placeOsm(lang, s, house, null, 'building', 'ADDRESS'));
    else out.push(placeOsm(lang, s, 0, s[lang], 'highway', 'OBJECT'));
  }
  for (const o of data.places) {
    if (matches(LANGS.map((l) => o[l]))) out.push(placeOsm(lang, data.streets[o.street], o.house, o[lang], o.typeOsm, 'OBJECT'));
  }
  if (Number.isFinite(q.lat) && Number.isFinite(q.lon)) {
    const d = (p) => dist({ lat: q.lat, lon: q.lon }, { lat: +p.lat, lon: +p.lon });
    out.sort((a, b) => d(a) - d(b));
  }
  return out.slice(0, 10);
}
function reverse(q) {
  const lang = langOf(q.lang), p = { lat: Number(q.lat), lon: Number(q.lon) };
  let best = null;
  for (const s of data.streets) {
    const a = { lat: s.from[0], lon: s.from[1] }, b = { lat: s.to[0], lon: s.to[1] };
    const kx = Math.cos(rad(p.lat)), dx = (b.lon - a.lon) * kx, dy = b.lat - a.lat;
    const t = Math.min(1, Math.max(0, (((p.lon - a.lon) * kx) * dx + (p.lat - a.lat) * dy) / (dx * dx + dy * dy)));
    const d = dist(p, lerp(a, b, t));
    if (!best || d < best.d) best = { d, s, house: Math.round(1 + t * (s.houses - 1)) };
  }
  if (!best || !Number.isFinite(best.d) || best.d > S.reverseRadius) {
    return { error: true, object: null, street: null, house_number: null, place: null, region: null, lat: null, lon: null, type_osm: null, type: null };
  }
  return placeOsm(lang, best.s, best.house, null, 'building', 'ADDRESS');
}

// ---- tariffs, prices ---------------------------------------------------------------------------
const tariffOf = (id) => data.tariffs.find((t) => t.id === id);
const tariffJson = (t) => ({ car_class_id: t.carClass, count_km_city: t.countKmCity, free_waiting_time: t.freeWaitingTime,
  id_car_type: t.id, price_km_city: t.priceKmCity, price_km_countryside: String(t.priceKmCountryside), price_min: String(t.priceMin),
  price_minute: String(t.priceMinute), price_minute_waiting: String(t.priceMinuteWaiting), price_seating: String(t.priceSeating),
  time_from: '00:00', time_to: '23:59' });
const servicePrice = (id) => (data.services.find((s) => s.id === id) || { price: 0 }).price;
function price(t, rt, services) {
  const km = Math.max(0, rt.city / 1000 - t.countKmCity) * t.priceKmCity + (rt.country / 1000) * t.priceKmCountryside;
  return Math.max(t.priceMin, Math.round(t.priceSeating + km)) + (services || []).reduce((s, id) => s + servicePrice(id), 0);
}
const isCard = (m) => m === 3 || m === 4;
const isBonus = (m) => m === 2 || m === 4;
const cardOf = (u, id) => u.cards.find((c) => c.id === id);
function resolveMethod(u, payment) {
  let m = payment && [1, 2, 3, 4].includes(payment.method) ? payment.method : 2;
  if (isCard(m) && !cardOf(u, payment.cardId)) m -= 2; // no such card: the cash counterpart
  return m;
}
const bonusFor = (u, m, active, p) => (active && isBonus(m) ? Math.min(u.bonus, Math.floor(p / 2)) : 0);

function stops(body) {
  const c = Array.isArray(body.coordinates) ? body.coordinates.slice() : [];
  c.sort((a, b) => (a.number || 0) - (b.number || 0));
  if (!c.length || c.some((a) => !Number.isFinite(a.latitude) || !Number.isFinite(a.longitude))) fail(422, 'Coordinates are required');
  if (!inArea({ lat: c[0].latitude, lon: c[0].longitude })) fail(422, 'The pickup is outside the service area');
  return c;
}
function estimate(u, body) {
  const c = stops(body), rt = route(c.map((a) => ({ lat: a.latitude, lon: a.longitude })));
  const method = resolveMethod(u, body.payment);
  const tariffs = data.tariffs.map((t) => {
    const calculated = price(t, rt, body.services);
    return { id: t.id, totalPrice: calculated - bonusFor(u, method, body.isBonusesActive, calculated), calculatedPrice: calculated, tariff: tariffJson(t) };
  });
  return { c, rt, method, tariffs };
}
function requireActive(u) {
  if (u.status === UserStatus.NEW) fail(32, 'Registration is not finished');
  if (u.status === UserStatus.INACTIVE) fail(6, 'The account is inactive');
  if (u.status === UserStatus.BLOCKED) fail(u.blockedStatus === Blocked.ADMIN ? 33 : 34, u.debtComment || 'The account is blocked');
}

// ---- JSON shapes the app reads -----------------------------------------------------------------
const coordJson = (p, degree) => ({ latitude: p.lat, longitude: p.lon, degree: degree || 0 });
const tripCoords = (o) => o.coordinates.map((a) => ({ longitude: a.longitude, latitude: a.latitude, name: a.name, number: a.number, entrance: a.entrance == null ? null : String(a.entrance) }));
const driverOf = (o) => drivers.find((d) => d.id === o.driverId);
const driverRating = (d) => Math.round(((d.rating * d.votes + d.ratings.reduce((s, r) => s + r.rate, 0)) / (d.votes + d.ratings.length)) * 10) / 10;
function driverJson(d, o) {
  if (!d) return null;
  const r = o && d.ratings.find((x) => x.orderId === o.id);
  return { id: d.id, name: d.name, rating: driverRating(d), image: null, phone: d.phone, phoneNumber: d.phone,
    coordinates: coordJson(d, d.degree), isRated: !!(o && o.rated), userRating: r ? r.rate : null, userComment: r ? r.comment : null };
}
const carJson = (d) => (d ? { ...d.car, smallImage: null, bigImage: null, image: null } : null);
const finishTime = (ms) => {
  const d = new Date(ms), p = (n) => String(n).padStart(2, '0');
  return { date: `${d.getFullYear()}-${p(d.getMonth() + 1)}-${p(d.getDate())} ${p(d.getHours())}:${p(d.getMinutes())}:${p(d.getSeconds())}.000000`,
    timezone_type: 3, timezone: Intl.DateTimeFormat().resolvedOptions().timeZone };
};
function paymentJson(o) {
  const card = o.card;
  return { method: o.method, id: card ? card.id : null, cardNumbers: card ? card.numbers : null, cardType: card ? card.type : 2,
    estimatedCost: o.estimatedCost, bonuses: o.bonuses, tariff_min_price: tariffOf(o.tariffId).priceMin,
    actualCost: o.actualCost, resultF3: o.resultF3, waitingCost: o.waitingCost, waitingTime: o.waitingTime };
}
function timings(o) {
  if (!o.startWaitingTime) return null;
  return { currentTime: Date.now(), startWaitingTime: o.startWaitingTime, startPaidWaitingTime: o.startPaidWaitingTime, startTripTime: o.startTripTime || null };
}
function newTrip(o) {
  const d = driverOf(o);
  return { id: o.id, coordinates: tripCoords(o), payment: paymentJson(o),
    arrival: { status: o.status, carArrival: o.preliminaryTime ? 1 : 0, preliminaryTime: o.preliminaryTime, currentTime: Date.now(), carArrivalTime: o.carArrivalTime },
    services: o.services, comment: o.comment, user: o.friend, evos: { isUsed: false, formattedInfo: null, phone: null }, driver: driverJson(d, o), car: carJson(d),
    timings: timings(o), finishTime: o.finishedAt ? finishTime(o.finishedAt) : null };
}
function completedTrip(o) {
  const d = driverOf(o);
  return { id: o.id, time: o.createdAt, route: o.route.map((p) => ({ latitude: p.lat, longitude: p.lon })), coordinates: tripCoords(o), evos: null,
    carDelivery: { time: o.createdAt, distance: Math.round(o.distance / 100) / 10, tripTime: o.finishedAt - (o.startTripTime || o.finishedAt) },
    driver: driverJson(d, o), car: carJson(d), user: o.friend, payment: paymentJson(o), services: o.services, comment: o.comment };
}
const cardJson = (u, c) => ({ id: c.id, numbers: c.numbers, type: c.type, isMain: u.mainCard === c.id });
const favJson = (f) => ({ id: f.id, caption: f.caption, street: f.street, entrance: f.entrance, latitude: f.latitude, longitude: f.longitude });
const active = (o) => o.status <= Status.AWAITING_PAYMENT;
const ordersOf = (u) => orders.filter((o) => o.userId === u.id);
const svg = (colour) => `<svg xmlns="http://www.w3.org/2000/svg" width="48" height="48"><rect width="48" height="48" rx="8" fill="${colour}"/></svg>`;

// ---- the SMS network stand-in ------------------------------------------------------------------
function sendCode(phone, userId) {
  const code = String(crypto.randomInt(0, 10000)).padStart(4, '0');
  codes.set(phone, { code, userId, expires: Date.now() + 10 * 60000 });
  outbox.push({ phone, sender: 'Hub', code, text: `Lorrodex code: ${code}`, time: Date.now() });
}
function takeCode(phone, code, userId) {
  const c = codes.get(phone);
  if (!c || c.userId !== userId || c.expires < Date.now() || c.code !== String(code)) fail(16, 'Wrong code');
  codes.delete(phone);
}
const PHONE = /^\+380\d{9}$/;

// ---- drivers: the stand-in fleet ---------------------------------------------------------------
function freeDrivers(tariffId) {
  return drivers.filter((d) => !d.orderId && (!tariffId || d.tariffs.includes(tariffId)));
}
function nearest(sub) {
  return freeDrivers(sub.tariffGroupId)
    .map((d) => ({ d, m: dist(sub, d) })).filter((x) => x.m <= S.nearbyRadius).sort((a, b) => a.m - b.m).slice(0, 10)
    .map(({ d, m }) => {
      const c = coordJson(d, d.degree), tariff = sub.tariffGroupId && d.tariffs.includes(sub.tariffGroupId) ? sub.tariffGroupId : d.tariffs[0];
      return { id: d.id, distance: Math.round(m), oldCoordinates: d.old ? coordJson(d.old, d.degree) : null, newCoordinates: c,
        carTypes: [tariffOf(d.tariffs[0]).carClass], tariffGroups: d.tariffs, latitude: c.latitude, longitude: c.longitude,
        degree: c.degree, categoryId: tariff, priceNoFromMap: tariff, tariffsList: d.tariffs };
    });
}
function moveDriver(d, to, metres) {
  d.old = { lat: d.lat, lon: d.lon };
  const m = dist(d, to);
  if (m > 1) d.degree = Math.round(bearing(d, to));
  Object.assign(d, m <= metres ? { lat: to.lat, lon: to.lon } : lerp(d, to, metres / m));
}
function cruise() { // free drivers drive along the streets of data.json
  for (const d of drivers) {
    if (d.orderId) continue;
    const s = data.streets[d.way % data.streets.length], end = d.way % 2 ? s.from : s.to, to = { lat: end[0], lon: end[1] };
    moveDriver(d, to, 100);
    if (dist(d, to) < 1) d.way++;
  }
  for (const s of Object.values(nsp.connected)) if (s.sub) s.emit('nearestCars', { nearestCars: nearest(s.sub) });
}

// ---- order life, commanded by /control/orders/:id/:event ---------------------------------------
const emit = (o, event, payload) => nsp.to('user:' + o.userId).emit(event, payload);
const pickup = (o) => ({ lat: o.coordinates[0].latitude, lon: o.coordinates[0].longitude });
function release(o) { const d = driverOf(o); if (d) d.orderId = null; }
const EVENTS = {
  foundCar: [[Status.NEW, Status.SEARCHING], (o) => {
    const d = freeDrivers(o.tariffId).sort((a, b) => dist(a, pickup(o)) - dist(b, pickup(o)))[0];
    if (!d) return EVENTS.carNotFound[1](o);
    d.orderId = o.id; o.driverId = d.id; o.status = Status.DIRECTED;
    o.carArrivalTime = Date.now() + Math.round(route([d, pickup(o)]).duration * 1000);
    return ['foundCar', { orderId: o.id, coordinates: coordJson(d, d.degree) }];
  }],
  approachCar: [[Status.DIRECTED], (o) => {
    const d = driverOf(o); moveDriver(d, pickup(o), dist(d, pickup(o)) / 2); o.approached = true;
    o.carArrivalTime = Date.now() + Math.round(route([d, pickup(o)]).duration * 1000);
    return ['approachCar', { orderId: o.id, latitude: d.lat, longitude: d.lon, degree: d.degree }];
  }],
  carArrived: [[Status.DIRECTED], (o) => {
    const d = driverOf(o); moveDriver(d, pickup(o), Infinity);
    o.status = Status.READY; o.startWaitingTime = Date.now();
    o.startPaidWaitingTime = o.startWaitingTime + tariffOf(o.tariffId).freeWaitingTime * 60000;
    return ['carArrived', { orderId: String(o.id), timings: timings(o), coordinates: coordJson(d, d.degree) }];
  }],
  carIsWaiting: [[Status.READY], (o) => {
    const d = driverOf(o); o.waitReminded = true;
    return ['carIsWaiting', { orderId: String(o.id), timings: timings(o), coordinates: coordJson(d, d.degree) }];
  }],
  driverOnTheWay: [[Status.READY], (o) => {
    o.status = Status.ON_WAY; o.startTripTime = Date.now();
    return ['driverOnTheWay', { orderId: String(o.id), timings: timings(o) }];
  }],
  pendingPayment: [[Status.ON_WAY], (o) => {
    const d = driverOf(o), t = tariffOf(o.tariffId), last = o.coordinates[o.coordinates.length - 1];
    moveDriver(d, { lat: last.latitude, lon: last.longitude }, Infinity);
    o.status = Status.AWAITING_PAYMENT; o.finishedAt = Date.now();
    o.waitingTime = Math.max(0, Math.round((o.startTripTime - o.startPaidWaitingTime) / 1000));
    o.waitingCost = Math.ceil(o.waitingTime / 60) * t.priceMinuteWaiting;
    o.resultF3 = o.estimatedCost - o.bonuses;
    o.actualCost = o.resultF3 + o.waitingCost;
    return ['pendingPayment', { orderId: String(o.id) }];
  }],
  finishOrder: [[Status.AWAITING_PAYMENT], (o) => {
    const u = users.find((x) => x.id === o.userId);
    u.bonus += Math.floor(o.actualCost * S.bonusShare) - o.bonuses;
    o.status = Status.COMPLETED; release(o);
    return ['finishOrder', { orderId: String(o.id) }];
  }],
  carNotFound: [[Status.NEW, Status.SEARCHING], (o) => {
    o.status = Status.CANCELED;
    return ['carNotFound', {}];
  }],
  driverRefuseOrder: [[Status.SEARCHING, Status.DIRECTED, Status.READY], (o, body) => {
    const reasonId = Number(body.reasonId) || 3;
    release(o);
    if (reasonId === 7) Object.assign(o, { status: Status.SEARCHING, driverId: null, carArrivalTime: null, startWaitingTime: null, approached: false });
    else o.status = Status.CANCELED;
    return ['driverRefuseOrder', { orderId: String(o.id), reasonId, status: o.status }];
  }],
  notEnoughMoney: [[Status.SEARCHING, Status.DIRECTED, Status.READY], (o) => {
    release(o); o.status = Status.CANCELED;
    return ['notEnoughMoney', { orderId: o.id, message: 'Not enough money on the card' }];
  }],
};
function nextEvent(o) {
  switch (o.status) {
    case Status.NEW: case Status.SEARCHING: return 'foundCar';
    case Status.DIRECTED: return o.approached ? 'carArrived' : 'approachCar';
    case Status.READY: return o.waitReminded ? 'driverOnTheWay' : 'carIsWaiting';
    case Status.ON_WAY: return 'pendingPayment';
    case Status.AWAITING_PAYMENT: return 'finishOrder';
    default: return null;
  }
}

// ---- REST --------------------------------------------------------------------------------------
const routes = [];
function on(method, path, handler, auth = false) {
  const re = path.replace(/[.*+?^${}()|[\]\\]/g, '\\$&').replace(/:(\w+)/g, '(?<$1>[^/,;]+)');
  routes.push({ method, re: new RegExp('^' + re + '$'), handler, auth });
}
const api = (method, path, handler, auth = true) => on(method, '/customer/v1/' + path, handler, auth);
const ok = (extra) => ({ success: true, ...extra });
class Raw { constructor(type, body, status = 200) { Object.assign(this, { type, body, status }); } }
const plain = (status, body) => new Raw('application/json', JSON.stringify(body), status);
const num = (v) => Number(v);

// sign-in and account
api('POST', 'user/phone', ({ body }) => {
  const phone = String(body.phone || '');
  if (!PHONE.test(phone)) fail(42, 'The phone number must look like +380XXXXXXXXX');
  phoneLanguage.set(phone, [0, 1, 2].includes(body.language) ? body.language : 1);
  sendCode(phone);
  return ok();
}, false);
api('POST', 'user/confirm_code', ({ body }) => {
  const phone = String(body.phone || '');
  takeCode(phone, body.code);
  const u = users.find((x) => x.phone === phone) || newUser(phone, phoneLanguage.get(phone) ?? 1);
  const token = crypto.randomBytes(24).toString('hex');
  tokens.set(token, u.id);
  return ok({ authorizationToken: token, userStatus: u.status, blockedStatus: u.blockedStatus, language: u.language });
}, false);
api('POST', 'user/device', ({ u, body }) => { u.deviceKey = body.firebaseInstanceKey || null; return ok(); });
api('POST', 'user/registration', ({ u, body }) => {
  if (!String(body.name || '').trim()) fail(422, 'The name is required');
  u.name = body.name.trim(); u.email = body.email || null;
  const inviter = body.invitationCode && users.find((x) => x.promoCode === body.invitationCode && x !== u);
  if (body.invitationCode && !inviter) fail(422, 'No such invitation code');
  if (inviter && u.status === UserStatus.NEW) {
    for (const x of [u, inviter]) x.promoCodes.push({ id: nextId(), name: 'Запроси друга', description: 'Знижка за запрошення', date: Date.now() });
  }
  if (u.status === UserStatus.NEW) u.status = UserStatus.ACTIVE;
  return ok();
});
api('POST', 'user/logout', ({ token }) => { tokens.delete(token); return ok(); });
api('POST', 'user/phone/change', ({ u, body }) => {
  const phone = String(body.phone || '');
  if (!PHONE.test(phone)) fail(42, 'The phone number must look like +380XXXXXXXXX');
  if (users.some((x) => x.phone === phone)) fail(422, 'This number already exists');
  sendCode(phone, u.id);
  return ok();
});
api('POST', 'user/phone/change/confirm_code', ({ u, body }) => {
  const phone = String(body.phone || '');
  takeCode(phone, body.code, u.id);
  if (users.some((x) => x.phone === phone)) fail(422, 'This number already exists');
  u.phone = phone;
  return ok();
});

// profile and settings
api('GET', 'user/profile', ({ u }) => {
  const mine = ordersOf(u);
  return ok({ user: { id: u.id, image: u.image, rating: null, phone: u.phone, name: u.name, email: u.email,
    doneOrdersCount: mine.filter((o) => o.status === Status.COMPLETED).length,
    undoneOrdersCount: mine.filter((o) => o.status === Status.CANCELED).length, coordinatesUpdateTime: S.coordinatesUpdateTime } });
});
api('POST', 'user/profile', ({ u, body }) => {
  if (body.name != null) { if (!String(body.name).trim()) fail(422, 'The name is required'); u.name = String(body.name).trim(); }
  if (body.email != null) u.email = String(body.email);
  return ok();
});
api('POST', 'user/profile/avatar', ({ u, req, raw, origin }) => {
  const part = multipart(req, raw).find((p) => p.name === 'photo');
  if (!part || !part.body.length) fail(422, 'The photo is required');
  const path = `/files/avatars/${u.id}-${nextId()}`;
  if (u.image) files.delete(new URL(u.image).pathname);
  files.set(path, new Raw(/^image\/[\w.+-]+$/.test(part.type) ? part.type : 'application/octet-stream', part.body));
  u.image = origin + path;
  return ok();
});
api('DELETE', 'user/profile/avatar', ({ u }) => {
  if (u.image) files.delete(new URL(u.image).pathname);
  u.image = null;
  return ok();
});
api('GET', 'user/language', ({ u }) => ok({ language: u.language }));
api('POST', 'user/language', ({ u, body }) => {
  if (![0, 1, 2].includes(body.language)) fail(422, 'Unknown language');
  u.language = body.language;
  return ok();
});
api('GET', 'user/suburb', ({ u }) => ok({ coordinates: data.area.map(([latitude, longitude], i) => ({ id: i + 1, latitude, longitude })),
  userStatus: u.status, blockedStatus: u.blockedStatus }));

// ordering
api('GET', 'order/tariffs-group', ({ origin }) => ({ success: true, error: null, data: data.tariffs.map((t) => ({
  id: t.id, name: t.name, description: t.description, feature: t.feature, logo: `${origin}/files/tariffs/${t.id}.svg`,
  icon: `${origin}/files/tariffs/${t.id}.svg`, tariff: tariffJson(t) })) }), false);
api('GET', 'order/services', () => ok({ data: data.tariffs.flatMap((t) => data.services.map((s) => ({ id: s.id, name: s.name, price: String(s.price), tariffId: t.id }))) }), false);
api('GET', 'order/taxi_range', () => ok({ minTime: S.minTime, rangeTime: S.rangeTime }), false);
api('GET', 'order/cancel_reasons', ({ query }) => ok({ reasons: data.cancelReasons.filter((r) => r.statuses.includes(num(query.get('status'))))
  .map((r) => ({ id: r.id, name: r.name, isCommentRequired: r.isCommentRequired })) }), false);
api('POST', 'user/taxi/call/estimated_price', ({ u, body }) => {
  requireActive(u);
  const e = estimate(u, body);
  return ok({ data: { paymentMethod: e.method, tariffs: e.tariffs } });
});
api('POST', 'user/taxi/call/make', ({ u, body }) => {
  requireActive(u);
  if (ordersOf(u).filter(active).length >= S.maxActiveOrders) fail(27, 'Too many orders');
  const e = estimate(u, body), t = e.tariffs.find((x) => x.id === body.id_car_type);
  if (!t) fail(422, 'Unknown tariff');
  const arrival = body.carArrival || { isNow: true };
  let preliminaryTime = null;
  if (!arrival.isNow && Number.isFinite(arrival.time) && arrival.time - Date.now() >= S.minTime) {
    if (arrival.time - Date.now() > S.rangeTime) fail(422, 'The time is too far ahead');
    preliminaryTime = arrival.time;
  }
  const raise = Number.isInteger(body.increasedPriceBy) ? body.increasedPriceBy : 0;
  if (t.calculatedPrice + raise < tariffOf(t.id).priceMin) fail(422, 'The price is below the tariff minimum');
  const card = isCard(e.method) ? cardOf(u, body.payment.cardId) : null;
  if (card && !billing.approve) fail(18, 'The bank declined to hold the money on the card');
  const o = { id: nextId(), userId: u.id, createdAt: Date.now(), tariffId: t.id, method: e.method, card,
    coordinates: e.c.map((a, i) => ({ ...a, number: i, entrance: i === 0 ? a.entrance : null })), services: body.services || [],
    comment: body.comment || null, friend: body.user && body.user.name && body.user.phone ? { name: body.user.name, phone: body.user.phone } : null,
    estimatedCost: t.calculatedPrice + raise, bonuses: t.calculatedPrice - t.totalPrice, status: preliminaryTime ? Status.NEW : Status.SEARCHING,
    preliminaryTime, distance: e.rt.distance, route: e.rt.points, actualCost: null, resultF3: 0, waitingCost: 0, waitingTime: 0 };
  orders.push(o);
  return ok({ orderId: o.id, estimatedCost: o.estimatedCost, paymentMethod: o.method });
});
const orderOf = (u, id) => ordersOf(u).find((o) => o.id === num(id)) || fail(404, 'No such order');
api('POST', 'user/taxi/increased-price', ({ u, body }) => {
  const o = orderOf(u, body.orderId);
  if (o.status > Status.SEARCHING) fail(422, 'The price can only change while searching');
  const by = Number(body.increasedPriceBy) || 0;
  if (o.estimatedCost + by < tariffOf(o.tariffId).priceMin) fail(422, 'The price is below the tariff minimum');
  if (o.card && by > 0 && !billing.approve) fail(18, 'The bank declined to hold the money on the card');
  o.estimatedCost += by;
  return ok({ estimatedPrice: o.estimatedCost });
});
api('POST', 'user/taxi/cancel', ({ u, body }) => {
  const o = orderOf(u, body.orderId);
  if (!active(o) || o.status === Status.AWAITING_PAYMENT) fail(422, 'The order can no longer be cancelled');
  const r = data.cancelReasons.find((x) => x.id === body.reasonId);
  if (r && r.isCommentRequired && !(body.comment && body.comment.length >= 10 && body.comment.length <= 200)) fail(422, 'A comment of 10 to 200 characters is required');
  release(o); o.status = Status.CANCELED; o.cancelReason = body.reasonId || null; o.cancelComment = body.comment || null;
  return ok();
});

// trips
api('GET', 'user/trips/new', ({ u }) => ok({ trips: ordersOf(u).filter(active).map(newTrip) }));
api('GET', 'user/trip/new', ({ u, query }) => ok({ trip: newTrip(orderOf(u, query.get('orderId'))) }));
api('GET', 'user/trips/not-completed', ({ u }) => {
  const o = ordersOf(u).filter((x) => x.status === Status.COMPLETED && !x.rated).pop();
  return ok({ trip: o ? newTrip(o) : null });
});
const finished = (u) => ordersOf(u).filter((o) => o.status === Status.COMPLETED && !o.deleted).reverse();
api('GET', 'user/trips/completed', ({ u, query }) => {
  const offset = num(query.get('offset')) || 0, limit = num(query.get('limit')) || 50;
  return ok({ trips: finished(u).slice(offset, offset + limit).map(completedTrip) });
});
api('GET', 'user/trip/completed/:id', ({ u, params }) => ok({ trip: completedTrip(finished(u).find((o) => o.id === num(params.id)) || fail(404, 'No such trip')) }));
api('DELETE', 'user/trip/completed/:id', ({ u, params }) => {
  (finished(u).find((o) => o.id === num(params.id)) || fail(404, 'No such trip')).deleted = true;
  return ok();
});
api('GET', 'user/trips/addresses', ({ u }) => {
  const seen = new Set(), out = [];
  for (const o of ordersOf(u).slice().reverse()) {
    for (const a of o.coordinates) {
      if (seen.has(a.name)) continue;
      seen.add(a.name);
      out.push({ id: out.length + 1, street: a.street || null, house_number: a.house_number || null, city: a.city || null,
        region: a.region || null, address: a.name, latitude: a.latitude, longitude: a.longitude, timestamp: o.createdAt, order_info: a.number });
    }
  }
  return ok({ data: out });
});

// rating, help, drivers
api('POST', 'user/taxi/rate/:id', ({ u, params, body }) => {
  const o = orderOf(u, params.id);
  if (o.status !== Status.COMPLETED) fail(422, 'The trip is not finished');
  if (o.rated) fail(422, 'The trip is already rated');
  o.rated = true;
  if (Number.isInteger(body.rate) && body.rate >= 1 && body.rate <= 5) {
    driverOf(o).ratings.push({ id: nextId(), orderId: o.id, rate: body.rate, comment: body.comment || null, name: u.name, date: Date.now() });
  }
  return ok();
});
api('POST', 'user/help/time/:id', ({ u, params, body }) => {
  const o = orderOf(u, params.id);
  if (![0, 1].includes(body.type)) fail(422, 'Unknown contact type');
  (o.contacts = o.contacts || []).push({ type: body.type, time: Date.now() });
  return ok();
});
api('GET', 'help/email', () => ok({ email: S.helpEmail }), false);
api('GET', 'driver/profile/:id', ({ u, params }) => {
  const o = orderOf(u, params.id), d = driverOf(o) || fail(404, 'The order has no driver'), j = driverJson(d, o);
  return ok({ profile: { driver: { id: j.id, name: j.name, rating: j.rating, image: null, phone: j.phone, isRated: j.isRated,
    userRating: j.userRating, userComment: j.userComment, serviceExperience: `${new Date().getFullYear() - d.since} years` }, car: carJson(d) } });
});
api('GET', 'driver/profile/:id/comments', ({ params, query }) => {
  const d = drivers.find((x) => x.id === num(params.id)) || fail(404, 'No such driver');
  const offset = num(query.get('offset')) || 0, limit = num(query.get('limit')) || 50;
  return ok({ comments: d.ratings.filter((r) => r.comment).reverse().slice(offset, offset + limit)
    .map((r) => ({ id: r.id, name: r.name || '', rating: r.rate, comment: r.comment, date: r.date })) });
});

// cards (added only through the billing stand-in's pages below), debt, discounts
api('GET', 'user/cards', ({ u }) => ok({ cards: u.cards.map((c) => cardJson(u, c)), isBonusesActive: u.bonus > 0,
  main: u.mainCard ? cardJson(u, cardOf(u, u.mainCard)) : null }));
api('DELETE', 'user/card/:id', ({ u, params }) => {
  const c = cardOf(u, num(params.id)) || fail(404, 'No such card');
  u.cards.splice(u.cards.indexOf(c), 1);
  if (u.mainCard === c.id) u.mainCard = u.cards.length ? u.cards[0].id : null;
  return ok();
});
api('GET', 'user/card', ({ u, origin }) => {
  const ref = `verify-${u.id}-${nextId()}`;
  verifications.set(ref, { userId: u.id, card: null });
  const p = { orderReference: ref, amount: S.verifyAmount, currency: S.currency, merchantAccount: 'lorrodex_stand_in',
    merchantDomainName: '127.0.0.1', apiVersion: 1, serviceUrl: origin + '/verify/service', clientPhone: u.phone, clientEmail: u.email };
  p.merchantSignature = sign(p);
  return ok({ paymentData: p });
});
api('GET', 'user/taxi/block', ({ u }) => {
  const o = u.debtTripId && orders.find((x) => x.id === u.debtTripId), d = o && driverOf(o);
  const blockedData = u.debt > 0 && o ? { time: o.createdAt, sum: u.debt, executionStatus: u.debtExecution,
    startAddress: tripCoords(o)[0], finishAddress: o.coordinates.length > 1 ? tripCoords(o).pop() : null,
    driver: driverJson(d, o), car: carJson(d) } : null;
  return ok({ blockedStatus: u.blockedStatus || 0, comment: u.debtComment || '', blockedData });
});
api('POST', 'user/taxi/block', ({ u, body }) => {
  if (!cardOf(u, body.cardID)) fail(422, 'No such card');
  if (!(u.debt > 0)) fail(422, 'There is no debt');
  if (!billing.approve) { u.debtExecution = 3; return ok(); } // declined: the debt stays, execution ERROR
  Object.assign(u, { debt: 0, debtExecution: 1, debtTripId: null, debtComment: '' });
  if (u.status === UserStatus.BLOCKED && u.blockedStatus === Blocked.DEBT) Object.assign(u, { status: UserStatus.ACTIVE, blockedStatus: null });
  return ok();
});
api('GET', 'user/discounts', ({ u, origin }) => ok({ promoCodeValue: u.promoCode, url: null, status: u.status === UserStatus.ACTIVE,
  shares: data.shares.map((s) => ({ ...s, image: `${origin}/files/shares/${s.id}.svg` })), promoCodes: u.promoCodes }));

// favourite addresses
api('GET', 'addresses/favorite', ({ u }) => ok({ addresses: u.favorites.map(favJson) }));
function favFrom(body) {
  if (!String(body.street || '').trim() || !Number.isFinite(body.latitude) || !Number.isFinite(body.longitude)) fail(422, 'The address and its coordinates are required');
  return { caption: body.caption || null, street: body.street, entrance: body.entrance == null ? null : String(body.entrance), latitude: body.latitude, longitude: body.longitude };
}
api('POST', 'addresses/favorite', ({ u, body }) => {
  const f = { id: nextId(), ...favFrom(body) };
  u.favorites.push(f);
  return ok({ addressId: f.id });
});
const favOf = (u, id) => u.favorites.find((f) => f.id === num(id)) || fail(404, 'No such address');
api('POST', 'addresses/favorite/:id', ({ u, params, body }) => { Object.assign(favOf(u, params.id), favFrom(body)); return ok(); });
api('DELETE', 'addresses/favorite/:id', ({ u, params }) => { u.favorites.splice(u.favorites.indexOf(favOf(u, params.id)), 1); return ok(); });

// route, geocoding, OSRM (no token needed)
api('POST', 'route', ({ body }) => {
  const pts = (body.coordinates || []).slice().sort((a, b) => (a.num || 0) - (b.num || 0)).map((p) => ({ lat: p.latitude, lon: p.longitude }));
  if (pts.length < 2 || pts.some((p) => !Number.isFinite(p.lat) || !Number.isFinite(p.lon))) return { success: false, error: { code: 422, message: 'Two points or more are needed' } };
  const r = route(pts);
  return ok({ route: { distance: Math.round(r.distance), duration: Math.round(r.duration), points: r.points.map((p) => ({ latitude: p.lat, longitude: p.lon })) } });
}, false);
on('POST', '/geo-live/search', ({ body }) => search(body));
on('POST', '/geo-live/reverse', ({ body }) => reverse(body));
on('GET', '/osrm/route/v1/driving/:lon1,:lat1;:lon2,:lat2', ({ params }) => {
  const a = { lat: num(params.lat1), lon: num(params.lon1) }, b = { lat: num(params.lat2), lon: num(params.lon2) };
  if ([a.lat, a.lon, b.lat, b.lon].some((x) => !Number.isFinite(x))) return { code: 'InvalidQuery', routes: [] };
  const r = route([a, b]);
  return { code: 'Ok', routes: [{ distance: r.distance, duration: r.duration, geometry: polyline(r.points) }] };
});

// images: uploaded avatars and plain placeholder shapes for tariffs and promotions
on('GET', '/files/avatars/:name', ({ path }) => files.get(path) || plain(404, { error: 'No such file' }));
on('GET', '/files/tariffs/:id.svg', ({ params }) => new Raw('image/svg+xml', svg((tariffOf(num(params.id)) || { colour: '#9E9E9E' }).colour)));
on('GET', '/files/shares/:id.svg', () => new Raw('image/svg+xml', svg('#FFC107')));

// ---- billing stand-in: the card-verification pages (declined unless a test approves) ----------
function sign(p) {
  const text = [p.merchantAccount, p.merchantDomainName, p.orderReference, p.amount, p.currency].join(';');
  return crypto.createHmac('md5', SECRET).update(text).digest('hex');
}
const SECRET = crypto.randomBytes(16).toString('hex');
const esc = (s) => String(s).replace(/[&<>"']/g, (c) => `&#${c.charCodeAt(0)};`);
const page = (title, inner) => new Raw('text/html; charset=utf-8', `<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>${esc(title)}</title></head><body><h3>${esc(title)}</h3>${inner}</body></html>`);
const declined = (why) => page('Card verification', `<p class="text-danger">${esc(why)}</p>`);
function verification(ref) { return verifications.get(String(ref || '')); }
on('POST', '/verify/hub_client', ({ body }) => {
  const v = verification(body.orderReference);
  if (!v || body.merchantSignature !== sign({ ...body, amount: num(body.amount) })) return declined('The request is not valid');
  return page('Card verification', `<form method="POST" action="/verify/card"><input type="hidden" name="orderReference" value="${esc(body.orderReference)}">` +
    '<input id="card-number" name="cardNumber" inputmode="numeric" placeholder="Card number" required><button type="submit">Continue</button></form>');
});
on('POST', '/verify/card', ({ body, res }) => {
  const v = verification(body.orderReference), digits = String(body.cardNumber || '').replace(/\D/g, '');
  if (!v) return declined('The request is not valid');
  if (digits.length < 13 || digits.length > 19) return declined('The card number is not valid');
  v.card = { numbers: digits.slice(-4), type: digits[0] === '4' ? 0 : digits[0] === '5' ? 1 : 2 };
  res.writeHead(303, { Location: '/verify/confirm?orderReference=' + encodeURIComponent(body.orderReference) });
  res.end();
});
on('GET', '/verify/confirm', ({ query }) => {
  const ref = query.get('orderReference'), v = verification(ref);
  if (!v || !v.card) return declined('The request is not valid');
  return page('Confirm the card', `<p>Enter the amount held on the card ending ${esc(v.card.numbers)}.</p><form method="POST" action="/verify/closing">` +
    `<input type="hidden" name="orderReference" value="${esc(ref)}"><input id="cardconfirm-amount" name="amount" inputmode="decimal">` +
    '<button id="cardconfirm-submit" type="submit">Confirm</button></form>');
});
on('POST', '/verify/closing', ({ body }) => {
  const v = verification(body.orderReference);
  if (!v || !v.card) return declined('The request is not valid');
  verifications.delete(body.orderReference);
  if (!billing.approve) return declined('The bank declined the card');
  if (Number(body.amount) !== S.verifyAmount) return declined('The amount does not match');
  const u = users.find((x) => x.id === v.userId), c = { id: nextId(), ...v.card };
  u.cards.push(c);
  if (!u.mainCard) u.mainCard = c.id;
  return page('Card verification', '<p class="text-success">The card is added.</p>');
});

// ---- control routes for testers (plain; not part of the app's API) ----------------------------
on('GET', '/control/outbox', ({ query }) => ({ messages: outbox.filter((m) => !query.get('phone') || m.phone === query.get('phone')) }));
on('GET', '/control/orders', () => ({ orders: orders.map((o) => ({ id: o.id, phone: users.find((u) => u.id === o.userId).phone, status: o.status, driverId: o.driverId || null, contacts: (o.contacts || []).map((c) => c.type) })) }));
on('POST', '/control/orders/:id/:event', ({ params, body }) => {
  const o = orders.find((x) => x.id === num(params.id));
  if (!o) return plain(404, { error: 'No such order' });
  const name = params.event === 'next' ? nextEvent(o) : params.event, ev = EVENTS[name];
  if (!name) return plain(409, { error: `Order ${o.id} is over (status ${o.status})` });
  if (!ev) return plain(400, { error: `Unknown event; one of: next, ${Object.keys(EVENTS).join(', ')}` });
  if (!ev[0].includes(o.status)) return plain(409, { error: `${name} does not apply to an order in status ${o.status}` });
  const [event, payload] = ev[1](o, body);
  emit(o, event, payload);
  return { event, payload, status: o.status };
});
on('POST', '/control/users/:phone', ({ params, body }) => {
  const u = users.find((x) => x.phone === params.phone);
  if (!u) return plain(404, { error: 'No such user' });
  const trip = ordersOf(u).filter((o) => o.status === Status.COMPLETED).pop(); // a debt is owed for the last trip
  if (body.debt > 0 && !trip) return plain(409, { error: 'The user has no finished trip to owe for' });
  if (Number.isFinite(body.debt)) Object.assign(u, { debt: body.debt, debtExecution: 1, debtTripId: body.debt > 0 ? trip.id : null });
  if ([0, 1, 2, 3, 4].includes(body.userStatus)) u.status = body.userStatus;
  if (body.blockedStatus !== undefined) u.blockedStatus = body.blockedStatus;
  if (body.comment !== undefined) u.debtComment = String(body.comment);
  return { id: u.id, phone: u.phone, userStatus: u.status, blockedStatus: u.blockedStatus, debt: u.debt };
});
on('GET', '/control/users/:phone', ({ params }) => {
  const u = users.find((x) => x.phone === params.phone);
  return u ? { id: u.id, phone: u.phone, deviceKey: u.deviceKey } : plain(404, { error: 'No such user' });
});
on('POST', '/control/billing', ({ body }) => { billing.approve = body.approve === true; return billing; });

// ---- HTTP plumbing -----------------------------------------------------------------------------
function multipart(req, raw) {
  const m = /boundary=(?:"([^"]+)"|([^;]+))/.exec(req.headers['content-type'] || '');
  if (!m) return [];
  const sep = Buffer.from('--' + (m[1] || m[2])), parts = [];
  let at = raw.indexOf(sep);
  while (at >= 0) {
    const next = raw.indexOf(sep, at + sep.length);
    if (next < 0) break;
    const chunk = raw.subarray(at + sep.length + 2, next - 2), split = chunk.indexOf('\r\n\r\n');
    const head = chunk.subarray(0, split).toString();
    parts.push({ name: (/name="([^"]*)"/.exec(head) || [])[1], type: ((/content-type:\s*(.+)/i.exec(head) || [])[1] || '').trim(), body: chunk.subarray(split + 4) });
    at = next;
  }
  return parts;
}
function send(res, status, type, body) {
  res.writeHead(status, { 'Content-Type': type, 'Content-Length': Buffer.byteLength(body) });
  res.end(body);
}
const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const url = new URL(req.url, 'http://' + (req.headers.host || '127.0.0.1'));
    const raw = Buffer.concat(chunks), type = req.headers['content-type'] || '';
    let hit = null, params = null;
    for (const r of routes) {
      const m = r.method === req.method && r.re.exec(url.pathname);
      if (m) { hit = r; params = Object.fromEntries(Object.entries(m.groups || {}).map(([k, v]) => [k, decodeURIComponent(v)])); break; }
    }
    if (!hit) return send(res, 404, 'application/json', JSON.stringify({ success: false, error: { code: 404, message: 'Not found' } }));
    let body = {};
    try {
      if (type.includes('application/x-www-form-urlencoded')) body = Object.fromEntries(new URLSearchParams(raw.toString()));
      else if (!type.includes('multipart/') && raw.length) body = JSON.parse(raw.toString()) || {};
    } catch (e) {
      return send(res, 400, 'application/json', JSON.stringify({ success: false, error: { code: 400, message: 'Malformed JSON' } }));
    }
    const token = String(req.headers.authorization || '').replace(/^Bearer\s+/i, '');
    const u = users.find((x) => x.id === tokens.get(token));
    let out;
    try {
      if (hit.auth && !u) fail(401, 'Unauthorized');
      out = hit.handler({ req, res, raw, body, params, query: url.searchParams, path: url.pathname, origin: url.origin, u, token });
    } catch (e) {
      if (!(e instanceof ApiError)) { console.error(e); return send(res, 500, 'application/json', JSON.stringify({ success: false, error: { code: 500, message: String(e.message) } })); }
      out = { success: false, error: { code: e.code, message: e.message } };
    }
    if (res.writableEnded) return;
    if (out instanceof Raw) return send(res, out.status, out.type, out.body);
    send(res, 200, 'application/json; charset=utf-8', JSON.stringify(out));
  });
});

// ---- socket.io (Engine.IO 3, as socket.io-client Java 1.0.2 speaks), namespace /customer -------
const io = require('socket.io')(server, { serveClient: false });
const nsp = io.of('/customer');
nsp.on('connection', (s) => {
  s.on('login', (p) => {
    const u = users.find((x) => x.id === tokens.get(p && p.token));
    if (!u) return s.emit('errors', { success: false, error: { code: 401, message: 'Unauthorized' } });
    if (s.userId && s.userId !== u.id) s.leave('user:' + s.userId);
    s.userId = u.id;
    s.join('user:' + u.id);
    s.emit('auth', { success: true });
  });
  s.on('submitCoordinates', (p) => {
    if (!s.userId) return s.emit('errors', { success: false, error: { code: 401, message: 'Unauthorized' } });
    if (!p || !Number.isFinite(p.latitude) || !Number.isFinite(p.longitude)) return s.emit('errors', { success: false, error: { code: 422, message: 'Coordinates are required' } });
    const sub = { lat: p.latitude, lon: p.longitude, tariffGroupId: Number(p.tariffGroupId) || 0 };
    s.sub = p.restartSubscribe ? sub : null;
    s.emit('nearestCars', { nearestCars: nearest(sub) });
  });
  s.on('unSubscribeFromNearestCars', () => { s.sub = null; });
});
setInterval(cruise, S.coordinatesUpdateTime).unref();

server.listen(PORT, '127.0.0.1', () => console.log(`replacement server on http://127.0.0.1:${PORT}`));
